/*
 * Privacy presenter. On construction it registers itself with the view. Each showPolicy call
 * fetches the config string on the io scheduler, delivers it on the main thread to onPolicyError,
 * and only logs any failure.
 */
package com.zenmevex.passenger.module.privacy

import com.zenmevex.passenger.common.BasePresenter
import com.zenmevex.passenger.config.ConfigManager
import com.zenmevex.passenger.model.ProtocolType
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PrivacyPresenter2 @Inject constructor(
    private val mView: PrivacyPresenter,
    private val configRepository: ConfigManager
) : BasePresenter(), PrivacyView {
    init {
        mView.attachView(this)
    }

    /**
     * Each call starts a new subscription, which is not kept or cancelled.
     */
    override fun showPolicy(type: ProtocolType) {
        configRepository.getIdentity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s ->
                mView.onPolicyError(type, s)
            }, PrivacyPresenterErrorHandler)
    }
}
