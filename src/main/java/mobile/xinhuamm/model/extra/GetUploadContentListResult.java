/*
 * Response carrying a list of UploadContentListItem rows in its Data field.
 */
package mobile.xinhuamm.model.extra;

import java.util.List;

import mobile.xinhuamm.model.BaseResponse;

public class GetUploadContentListResult extends BaseResponse {
    public List<UploadContentListItem> Data;
}
