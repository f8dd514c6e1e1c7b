/*
 * Response carrying news rows as a CarouselNews list in Data.
 */
package mobile.xinhuamm.model.news;

import java.util.List;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.CarouselNews;

public class NewsListResult extends BaseResponse {
    public List<CarouselNews> Data;
}
