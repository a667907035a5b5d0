package cn.com.brirovan.controler;

import java.util.HashMap;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.model.InspirationPageData;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import contract.InspirationView;

/**
 * Loads the inspiration home page (search links, fixed tags, tabs) and hands it to the view.
 */
public class InspirationController {
    private final InspirationView view;

    public InspirationController(InspirationView view) {
        this.view = view;
    }

    /**
     * The result arrives in showPageData: the page, or null after an error.
     */
    public void loadData() {
        MyApp.mainApiClient.getApi()
                .getInspirationIndex(ParamSigner.signParams(new HashMap<String, String>()))
                .compose(ApiTransformer.<InspirationPageData>apiTransformer())
                .subscribe(new ApiSubscriber<InspirationPageData>(MyApp.getAppContext()) {
                    @Override
                    public void onNext(InspirationPageData data) {
                        view.showPageData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showPageData(null);
                    }
                });
    }
}
