package com.zenmevex.passenger.module.recording

object RecordingAuthErrorHandler : h.l.b_2<Throwable> {
    override fun a(error: Throwable?) {
        b.e.a.a_2.c(error)
    }
}
