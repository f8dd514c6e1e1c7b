/*
 * Pairs a news list presenter, which fetches one page of a list by id, with a view that receives
 * that page.
 */
package mobile.xinhuamm.presenter.news;

import mobile.xinhuamm.model.news.NewsListResult;

public interface NewsListWrapper {

    interface Presenter {
        void getNewsList(long id, int page);
    }

    interface ViewModel {
        void setPresenter(Presenter presenter);

        void handleNewsList(NewsListResult result);
    }
}
