package com.example.module_hzd_host.activity

/**
 * 用户答题阶段
 */
enum class AnswerStatus {
    // 未开始
    Initial,
    // 答题中
    Answering,
    // 答题完成
    Completed
}
