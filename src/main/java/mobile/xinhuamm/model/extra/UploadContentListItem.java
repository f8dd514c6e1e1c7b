/*
 * Bean for one uploaded content entry; list rows show its Title.
 */
package mobile.xinhuamm.model.extra;

public class UploadContentListItem {
    public long Id;
    public String Template;
    public String DetailUrl;
    public String Title;
}
