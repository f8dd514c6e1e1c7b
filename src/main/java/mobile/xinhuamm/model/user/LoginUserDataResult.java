/*
 * Login data response; Data is untyped, so Gson fills it with generic maps, lists or primitives.
 */
package mobile.xinhuamm.model.user;

import mobile.xinhuamm.model.BaseResponse;

public class LoginUserDataResult extends BaseResponse {
    public Object Data;
}
