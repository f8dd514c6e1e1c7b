/*
 * Response type that adds no fields to BaseResponse and only names this answer.
 */
package mobile.xinhuamm.model.extra;

import mobile.xinhuamm.model.BaseResponse;

public class GetUploadContentResult extends BaseResponse {
}
