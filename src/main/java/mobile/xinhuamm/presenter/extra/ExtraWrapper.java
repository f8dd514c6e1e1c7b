/*
 * Declares the contract between an upload-content presenter and its view. The presenter fetches
 * upload content lists and login user data, and the view receives each result, or an error
 * message, through a matching callback.
 */
package mobile.xinhuamm.presenter.extra;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.extra.GetUploadContentListResult;
import mobile.xinhuamm.model.extra.GetUploadContentResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;

public interface ExtraWrapper {

    interface Presenter {
        void getUploadContentList(long id, int page, int isMine, String template);

        void getLoginUserData();
    }

    interface ViewModel {
        void setPresenter(Presenter presenter);

        void showErrorTips(String errorMessage);

        void handleUploadByBase(BaseResponse result);

        void handleGetUploadContent(GetUploadContentResult ret);

        void handleGetUploadContentList(GetUploadContentListResult ret);

        void handleLoginUserDataResult(LoginUserDataResult response);
    }
}
