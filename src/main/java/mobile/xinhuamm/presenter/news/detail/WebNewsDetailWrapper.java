/*
 * Declares the callbacks a web news detail view receives: error text, the detail result, the
 * outcomes of praise, hate, comment, collect and forward actions, and the logged-in user's data.
 * Praise and hate report the news id with a success flag, while the other actions pass the raw
 * BaseResponse; the Presenter interface declares no methods.
 */
package mobile.xinhuamm.presenter.news.detail;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.news.SimpleNewsDetailResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;

public interface WebNewsDetailWrapper {

    interface Presenter {
    }

    interface ViewModel {
        void setPresenter(Presenter presenter);

        void showErrorTips(String errorMessage);

        void handleNewsDetailResult(SimpleNewsDetailResult simpleNewsDetailResult);

        void handlePraiseNews(long newsId, boolean isSuccessful);

        void handleCommentResult(BaseResponse baseResponse);

        void handleCollectResult(BaseResponse baseResponse);

        void handleHateNews(long newsId, boolean isSuccessful);

        void handleForwardNews(BaseResponse baseResponse);

        void handleLoginUserDataResult(LoginUserDataResult loginUserDataResult);
    }
}
