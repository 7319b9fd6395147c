/*
 * Declares one shared base URL constant whose value ends with a slash.
 */
package com.dev.module_zqc_sleep.utils

const val HTTPS_URL = "http://web.app-data.example/an-app/app-data/"
