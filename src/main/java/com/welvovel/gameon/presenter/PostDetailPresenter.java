package com.welvovel.gameon.presenter;

import com.welvovel.gameon.view.PaymentCallback;

public class PostDetailPresenter extends PostPresenter2 {

    public PostDetailPresenter(PaymentCallback postView) {
        super(postView);
    }

}
