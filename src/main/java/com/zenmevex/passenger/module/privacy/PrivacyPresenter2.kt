package com.zenmevex.passenger.module.privacy

import com.zenmevex.passenger.common.BasePresenter
import com.zenmevex.passenger.config.ConfigManager
import com.zenmevex.passenger.model.ProtocolType
import javax.inject.Inject

class PrivacyPresenter2 @Inject constructor(
    private val mView: PrivacyPresenter,
    private val configRepository: ConfigManager
) : BasePresenter(), PrivacyView {
    init {
        mView.attachView(this)
    }

    override fun showPolicy(type: ProtocolType) {
        configRepository.fetchServiceNumber()
            .S(h.q.a_2.c())
            .E(rx.android.c.a_2.a())
            .Q({ s ->
                mView.onPolicyError(type, s)
            }, PrivacyPresenterErrorHandler)
    }
}
