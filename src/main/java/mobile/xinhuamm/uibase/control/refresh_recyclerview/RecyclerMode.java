/*
 * Refresh modes for a list; BOTH turns on pull-down refresh and load-more together.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

public enum RecyclerMode {
    BOTH
}
