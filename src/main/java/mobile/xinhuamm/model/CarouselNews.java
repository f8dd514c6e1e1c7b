/*
 * Item bean that is Serializable, so it can travel as an Intent extra.
 */
package mobile.xinhuamm.model;

import java.io.Serializable;

public class CarouselNews implements Serializable {
    public long Id;
    public String Title;
    public String Template;
    public String LinkUrl;
    public String ImgUrl;
    public String ImgUrlAction;
    public int IsMine;
}
