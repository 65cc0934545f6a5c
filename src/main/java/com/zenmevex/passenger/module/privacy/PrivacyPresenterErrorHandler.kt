/*
 * Error callback for privacy config requests; logs the throwable at debug level.
 */
package com.zenmevex.passenger.module.privacy

import com.orhanobut.logger.Logger
import rx.functions.Action1

object PrivacyPresenterErrorHandler : Action1<Throwable> {
    override fun call(error: Throwable?) {
        Logger.d(error)
    }
}
