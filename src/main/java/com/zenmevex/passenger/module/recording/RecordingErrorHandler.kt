package com.zenmevex.passenger.module.recording

import com.orhanobut.logger.Logger
import rx.functions.Action1

/**
 * Error callback for the recording screen's config request; it only logs at debug level.
 */
object RecordingErrorHandler : Action1<Throwable> {
    override fun call(error: Throwable?) {
        Logger.d(error)
    }
}
