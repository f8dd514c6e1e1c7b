/*
 * Response whose CarouselNews list sits one level down, under Data.Modilars, rather than directly
 * in Data.
 */
package mobile.xinhuamm.model.app;

import java.util.List;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.CarouselNews;

public class ModilarListResult extends BaseResponse {
    public ModilarList Data;

    public static class ModilarList {
        public List<CarouselNews> Modilars;
    }
}
