/*
 * Response type adding no fields to BaseResponse; WebNewsDetailWrapper hands it to
 * handleNewsDetailResult.
 */
package mobile.xinhuamm.model.news;

import mobile.xinhuamm.model.BaseResponse;

public class SimpleNewsDetailResult extends BaseResponse {
}
