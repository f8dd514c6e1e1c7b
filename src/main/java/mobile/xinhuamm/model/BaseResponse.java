/*
 * Common response envelope; only a Status of 200 counts as success.
 */
package mobile.xinhuamm.model;

public class BaseResponse {
    public int Status;
    public String Message;

    public boolean isSuccessful() {
        return Status == 200;
    }
}
