/*
 * Empty plain class with no superclass, members or behaviour.
 */
package net.dravator.d0330.wxapi;

public class WBShareActivity {
}
