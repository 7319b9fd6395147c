package com.example.module_hzd_host

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

/** Starts what the modules need: ARouter for the routes into the tool modules, MMKV for MmkvUtils. */
class HzdApplication : Application() {
    override fun onCreate() {
        // Both run before any activity is created, so MMKV storage and ARouter routes are ready at
        // first use.
        super.onCreate()
        MMKV.initialize(this)
        ARouter.init(this)
    }
}
