/*
 * Runs a tumbling-E style vision test for one eye at a time. A random direction image is shown
 * from the current level, and the user answers with one of four direction buttons or the centre
 * button. Three answers are judged per level. If all three are right, the level advances and the
 * acuity label steps up. Any wrong answer ends the test for that eye and records the label on
 * screen. A dialog then switches eyes, and once both eye values are filled in, both are passed to
 * VisionResultActivity. Every click handler, route() and the dialog's confirm path read and reset
 * the same counters and the levelStart/imageIndex pair, so they must stay in step.
 */
package com.chen.module_visual_examination.activity

import android.content.Intent
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.chen.module_visual_examination.R
import com.chen.module_visual_examination.databinding.ActivityVisionChoiceBinding
import com.jtkj.common.dialog.CommonTipsDialog
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils
import kotlin.random.Random

/**
 * Screen state lives in plain fields that the click listeners mutate. Nothing here is saved, so
 * recreating the activity starts the test from its initial values.
 */
class VisionChoiceActivity : BaseViewModelActivity2<BaseViewModel2, ActivityVisionChoiceBinding>() {
    /**
     * This is the only count that decides the outcome. It is checked on the third answer of a
     * level: zero means the level is passed, anything else ends the eye's test.
     */
    private var wrong = 0   // 错误数量
    /**
     * Only shown on screen. Passing or failing a level never reads it.
     */
    private var right = 0   // 正确数量
    /**
     * Counts taps on the current level. Taps one and two are only scored; the tap that makes it 3
     * also decides pass or fail. It returns to 0 only when a level is passed or the eye is
     * switched.
     */
    private var levelAnswers = 0   // 本级已作答次数
    /**
     * Index of the first image of the current level in images. It steps by 4 and stays at most
     * images.size - 4, so levelStart + 3 is always a valid index.
     */
    private var levelStart = 0  // 一轮图片的第一张的下标
    /**
     * Number of levels passed for the current eye. It drives the label: 0 to 9 give "4.0" to
     * "4.9", and 10 to 12 give "5.0" to "5.2". Reaching 13 ends the eye's test.
     */
    private var degree = 0  // 次数
    /**
     * Read from the intent extra "type". Any value other than 1, including the default 0, is
     * treated as the right eye for the title, the stored result and the dialog text.
     */
    private var type = 0  // 1-左眼，2-右眼
    /**
     * Both eye results survive the eye switch in the dialog. A non-empty value in each is what
     * lets the test move on to the result screen.
     */
    private var lefteye = ""
    private var righteye = ""
    /**
     * Holds at most one dialog at a time; it is set to null whenever the dialog is dismissed.
     */
    private var commonTipsDialog: CommonTipsDialog? = null

    // 视标图片，每级四个方向
    private val images = arrayListOf(
        R.mipmap.img_40_01, R.mipmap.img_40_02, R.mipmap.img_40_03, R.mipmap.img_40_04,
        R.mipmap.img_41_01, R.mipmap.img_41_02, R.mipmap.img_41_03, R.mipmap.img_41_04,
        R.mipmap.img_42_01, R.mipmap.img_42_02, R.mipmap.img_42_03, R.mipmap.img_42_04,
        R.mipmap.img_43_01, R.mipmap.img_43_02, R.mipmap.img_43_03, R.mipmap.img_43_04,
        R.mipmap.img_44_01, R.mipmap.img_44_02, R.mipmap.img_44_03, R.mipmap.img_44_04,
        R.mipmap.img_45_01, R.mipmap.img_45_02, R.mipmap.img_45_03, R.mipmap.img_45_04,
        R.mipmap.img_46_01, R.mipmap.img_46_02, R.mipmap.img_46_03, R.mipmap.img_46_04,
        R.mipmap.img_47_01, R.mipmap.img_47_02, R.mipmap.img_47_03, R.mipmap.img_47_04,
        R.mipmap.img_48_01, R.mipmap.img_48_02, R.mipmap.img_48_03, R.mipmap.img_48_04,
        R.mipmap.img_49_01, R.mipmap.img_49_02, R.mipmap.img_49_03, R.mipmap.img_49_04,
        R.mipmap.img_50_01, R.mipmap.img_50_02, R.mipmap.img_50_03, R.mipmap.img_50_04,
        R.mipmap.img_51_01, R.mipmap.img_51_02, R.mipmap.img_51_03, R.mipmap.img_51_04,
        R.mipmap.img_52_01, R.mipmap.img_52_02, R.mipmap.img_52_03, R.mipmap.img_52_04,
        R.mipmap.img_53_01, R.mipmap.img_53_02, R.mipmap.img_53_03, R.mipmap.img_53_04
    )

    /**
     * Current image index, always in [levelStart, levelStart + 3]. Its offset from levelStart is the
     * direction being shown: 0 up, 1 down, 2 left, 3 right.
     */
    private var imageIndex = 0 // 图片下标

    /**
     * No screen-specific data is loaded, so the base view model is enough.
     */
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityVisionChoiceBinding {
        return ActivityVisionChoiceBinding.inflate(layoutInflater)
    }

    /**
     * Sets up the title, the first image and five answer listeners. The four direction listeners
     * differ only in which offset from levelStart they accept as correct; the centre button never
     * matches.
     */
    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        binding.ivBack.setOnClickListener { finish() }
        // A missing extra yields 0, which falls into the right-eye branch below.
        type = intent.getIntExtra("type", 0)
        if (type == 1) {
            binding.title.text = "左眼检测"
        } else {
            binding.title.text = "右眼检测"
        }
        // 随机一个数
        imageIndex = Random.nextInt(levelStart, levelStart + 4)
        // nextInt's upper bound is exclusive, so the first image is one of indices 0 to 3, the
        // four directions of the first level.
        binding.imgQues.setImageResource(images[imageIndex])
        // Left is correct when imageIndex is levelStart + 2. For example, with levelStart 8 only
        // index 10 scores as right.
        binding.imgLeft.setOnClickListener {
            levelAnswers += 1
            // The third tap of a level is scored like the others, then decides the level from the
            // accumulated wrong count.
            if (levelAnswers >= 3) {
                if (imageIndex == levelStart + 2) {
                    right += 1
                    binding.tvzq.text = right.toString()
                } else {
                    wrong += 1
                    binding.tvcw.text = wrong.toString()
                }
                // Zero wrong after three taps means all three answers were correct, so the level
                // is passed.
                if (wrong == 0) {
                    // Keeps levelStart at most images.size - 4 (52), so levelStart + 3 stays a
                    // valid index for route().
                    if (levelStart + 4 < images.size) {
                        levelStart += 4
                    }
                    // 次数加一
                    degree += 1
                    // Thirteen passed levels end this eye's test. The label read here is the last
                    // one set, "5.2" when degree reached 12, because the label is not updated for
                    // degree 13.
                    if (degree >= 13) {
                        if (type == 1) {
                            lefteye = binding.tveyss.text.toString()
                        } else {
                            righteye = binding.tveyss.text.toString()
                        }
                        // If the other eye has no value yet, the dialog offers to test it.
                        // Otherwise both values go to the result screen and this screen closes.
                        if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                            showCommTipDialog()
                        } else {
                            startActivity(
                                Intent(
                                    this@VisionChoiceActivity,
                                    VisionResultActivity::class.java
                                ).putExtra("left", lefteye).putExtra("right", righteye)
                            )
                            finish()
                        }
                    } else {
                        // Clears per-level counters so the next level again needs three correct
                        // answers in a row.
                        wrong = 0
                        right = 0
                        levelAnswers = 0
                        // Converts the pass count to the on-screen acuity. For example, degree 7
                        // gives "4.7" and degree 11 gives "5.1".
                        if (degree < 10) {
                            binding.tveyss.text = "4.$degree"
                        } else {
                            binding.tveyss.text = "5.${degree - 10}"
                        }
                        binding.tvzq.text = right.toString()
                        binding.tvcw.text = wrong.toString()
                    }
                } else {
                    // At least one wrong answer on this level ends the eye's test. The label
                    // currently shown, meaning the level being attempted, becomes this eye's
                    // result.
                    if (type == 1) {
                        lefteye = binding.tveyss.text.toString()
                    } else {
                        righteye = binding.tveyss.text.toString()
                    }
                    if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                        showCommTipDialog()
                    } else {
                        startActivity(
                            Intent(
                                this@VisionChoiceActivity,
                                VisionResultActivity::class.java
                            ).putExtra("left", lefteye).putExtra("right", righteye)
                        )
                        finish()
                    }
                }
            } else {
                // The first and second taps of a level only update the counters. Even a wrong
                // answer here does not end the test until the third tap.
                if (imageIndex == levelStart + 2) {
                    right += 1
                    binding.tvzq.text = right.toString()
                } else {
                    wrong += 1
                    binding.tvcw.text = wrong.toString()
                }
            }
            // Runs after every tap, including after finish() or while the dialog is open. The next
            // image is chosen only when the animation ends.
            route()
        }
        // Same flow as the left button; right is correct at offset 3 from levelStart.
        binding.imageRight.setOnClickListener {
            levelAnswers += 1
            if (levelAnswers >= 3) {
                if (imageIndex == levelStart + 3) {
                    right += 1
                    binding.tvzq.text = right.toString()
                } else {
                    wrong += 1
                    binding.tvcw.text = wrong.toString()
                }
                if (wrong == 0) {
                    if (levelStart + 4 < images.size) {
                        levelStart += 4
                    }
                    // 次数加一
                    degree += 1
                    if (degree >= 13) {
                        if (type == 1) {
                            lefteye = binding.tveyss.text.toString()
                        } else {
                            righteye = binding.tveyss.text.toString()
                        }
                        if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                            showCommTipDialog()
                        } else {
                            startActivity(
                                Intent(
                                    this@VisionChoiceActivity,
                                    VisionResultActivity::class.java
                                ).putExtra("left", lefteye).putExtra("right", righteye)
                            )
                            finish()
                        }
                    } else {
                        wrong = 0
                        right = 0
                        levelAnswers = 0
                        if (degree < 10) {
                            binding.tveyss.text = "4.$degree"
                        } else {
                            binding.tveyss.text = "5.${degree - 10}"
                        }
                        binding.tvzq.text = right.toString()
                        binding.tvcw.text = wrong.toString()
                    }
                } else {
                    if (type == 1) {
                        lefteye = binding.tveyss.text.toString()
                    } else {
                        righteye = binding.tveyss.text.toString()
                    }
                    if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                        showCommTipDialog()
                    } else {
                        startActivity(
                            Intent(
                                this@VisionChoiceActivity,
                                VisionResultActivity::class.java
                            ).putExtra("left", lefteye).putExtra("right", righteye)
                        )
                        finish()
                    }
                }
            } else {
                if (imageIndex == levelStart + 3) {
                    right += 1
                    binding.tvzq.text = right.toString()
                } else {
                    wrong += 1
                    binding.tvcw.text = wrong.toString()
                }
            }
            route()
        }
        // Same flow as the left button; up is correct at offset 0, the level's first image.
        binding.imgUp.setOnClickListener {
            levelAnswers += 1
            if (levelAnswers >= 3) {
                if (imageIndex == levelStart) {
                    right += 1
                    binding.tvzq.text = right.toString()
                } else {
                    wrong += 1
                    binding.tvcw.text = wrong.toString()
                }
                if (wrong == 0) {
                    if (levelStart + 4 < images.size) {
                        levelStart += 4
                    }
                    // 次数加一
                    degree += 1
                    if (degree >= 13) {
                        if (type == 1) {
                            lefteye = binding.tveyss.text.toString()
                        } else {
                            righteye = binding.tveyss.text.toString()
                        }
                        if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                            showCommTipDialog()
                        } else {
                            startActivity(
                                Intent(
                                    this@VisionChoiceActivity,
                                    VisionResultActivity::class.java
                                ).putExtra("left", lefteye).putExtra("right", righteye)
                            )
                            finish()
                        }
                    } else {
                        wrong = 0
                        right = 0
                        levelAnswers = 0
                        if (degree < 10) {
                            binding.tveyss.text = "4.$degree"
                        } else {
                            binding.tveyss.text = "5.${degree - 10}"
                        }
                        binding.tvzq.text = right.toString()
                        binding.tvcw.text = wrong.toString()
                    }
                } else {
                    if (type == 1) {
                        lefteye = binding.tveyss.text.toString()
                    } else {
                        righteye = binding.tveyss.text.toString()
                    }
                    if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                        showCommTipDialog()
                    } else {
                        startActivity(
                            Intent(
                                this@VisionChoiceActivity,
                                VisionResultActivity::class.java
                            ).putExtra("left", lefteye).putExtra("right", righteye)
                        )
                        finish()
                    }
                }
            } else {
                if (imageIndex == levelStart) {
                    right += 1
                    binding.tvzq.text = right.toString()
                } else {
                    wrong += 1
                    binding.tvcw.text = wrong.toString()
                }
            }
            route()
        }
        // Same flow as the left button; down is correct at offset 1 from levelStart.
        binding.imageDown.setOnClickListener {
            levelAnswers += 1
            if (levelAnswers >= 3) {
                if (imageIndex == levelStart + 1) {
                    right += 1
                    binding.tvzq.text = right.toString()
                } else {
                    wrong += 1
                    binding.tvcw.text = wrong.toString()
                }
                if (wrong == 0) {
                    if (levelStart + 4 < images.size) {
                        levelStart += 4
                    }
                    // 次数加一
                    degree += 1
                    if (degree >= 13) {
                        if (type == 1) {
                            lefteye = binding.tveyss.text.toString()
                        } else {
                            righteye = binding.tveyss.text.toString()
                        }
                        if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                            showCommTipDialog()
                        } else {
                            startActivity(
                                Intent(
                                    this@VisionChoiceActivity,
                                    VisionResultActivity::class.java
                                ).putExtra("left", lefteye).putExtra("right", righteye)
                            )
                            finish()
                        }
                    } else {
                        wrong = 0
                        right = 0
                        levelAnswers = 0
                        if (degree < 10) {
                            binding.tveyss.text = "4.$degree"
                        } else {
                            binding.tveyss.text = "5.${degree - 10}"
                        }
                        binding.tvzq.text = right.toString()
                        binding.tvcw.text = wrong.toString()
                    }
                } else {
                    if (type == 1) {
                        lefteye = binding.tveyss.text.toString()
                    } else {
                        righteye = binding.tveyss.text.toString()
                    }
                    if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                        showCommTipDialog()
                    } else {
                        startActivity(
                            Intent(
                                this@VisionChoiceActivity,
                                VisionResultActivity::class.java
                            ).putExtra("left", lefteye).putExtra("right", righteye)
                        )
                        finish()
                    }
                }
            } else {
                if (imageIndex == levelStart + 1) {
                    right += 1
                    binding.tvzq.text = right.toString()
                } else {
                    wrong += 1
                    binding.tvcw.text = wrong.toString()
                }
            }
            route()
        }
        // The centre button matches no direction, so every tap counts as wrong.
        binding.center.setOnClickListener {
            levelAnswers += 1
            if (levelAnswers >= 3) {
                // Because wrong is incremented just before the check, it is at least 1 here, so a
                // centre tap on the third answer ends the eye's test with the current label.
                wrong += 1
                binding.tvcw.text = wrong.toString()
                if (wrong == 0) {
                    if (levelStart + 4 < images.size) {
                        levelStart += 4
                    }
                    // 次数加一
                    degree += 1
                    if (degree >= 13) {
                        if (type == 1) {
                            lefteye = binding.tveyss.text.toString()
                        } else {
                            righteye = binding.tveyss.text.toString()
                        }
                        if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                            showCommTipDialog()
                        } else {
                            startActivity(
                                Intent(
                                    this@VisionChoiceActivity,
                                    VisionResultActivity::class.java
                                ).putExtra("left", lefteye).putExtra("right", righteye)
                            )
                            finish()
                        }
                    } else {
                        wrong = 0
                        right = 0
                        levelAnswers = 0
                        if (degree < 10) {
                            binding.tveyss.text = "4.$degree"
                        } else {
                            binding.tveyss.text = "5.${degree - 10}"
                        }
                        binding.tvzq.text = right.toString()
                        binding.tvcw.text = wrong.toString()
                    }
                } else {
                    if (type == 1) {
                        lefteye = binding.tveyss.text.toString()
                    } else {
                        righteye = binding.tveyss.text.toString()
                    }
                    if (TextUtils.isEmpty(lefteye) || TextUtils.isEmpty(righteye)) {
                        showCommTipDialog()
                    } else {
                        startActivity(
                            Intent(
                                this@VisionChoiceActivity,
                                VisionResultActivity::class.java
                            ).putExtra("left", lefteye).putExtra("right", righteye)
                        )
                        finish()
                    }
                }
            } else {
                wrong += 1
                binding.tvcw.text = wrong.toString()
            }
            route()
        }
    }

    // 换题
    private fun route() {
        // Plays the rotate animation on the question image and only swaps the image afterwards.
        // Until then imageIndex still points to the old image, so a tap during the animation is
        // judged against the image that is rotating away.
        val loadAnimation = AnimationUtils.loadAnimation(this@VisionChoiceActivity, R.anim.rotate)
        // 让动画在 ImageView 上播放
        binding.imgQues.startAnimation(loadAnimation)
        loadAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // Picks a new direction within the current level. levelStart may have advanced since
            // the tap, so the new image can belong to the next level.
            override fun onAnimationEnd(animation: Animation) {
                // 换题
                imageIndex = Random.nextInt(levelStart, levelStart + 4)
                binding.imgQues.setImageResource(images[imageIndex])
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

    }

    // 关闭或继续
    private fun showCommTipDialog() {
        // Dismisses any dialog already showing so that only one stays referenced in
        // commonTipsDialog.
        hideCommTipDialog()
        // The text follows type, so a default type of 0 reads as the right eye being done.
        val s = if (type == 1) "已完成左眼测试，进入右眼测试"
        else "已完成右眼测试，进入左眼测试"
        commonTipsDialog = CommonTipsDialog(this@VisionChoiceActivity, s)
        // Declining ends the test screen; any values already recorded are dropped with the
        // activity.
        commonTipsDialog!!.setCancelListener {
            hideCommTipDialog()
            finish()
        }
        // Switches to the other eye and restarts it from the first level. lefteye and righteye are
        // not cleared, so the finished eye's value is kept for the result screen.
        commonTipsDialog!!.setConfirmListener {
            if (type == 1) {
                type = 2
                binding.title.text = "右眼检测"
            } else {
                type = 1
                binding.title.text = "左眼检测"
            }
            // Resets the label as well as degree, so the label and degree agree again: degree 0
            // matches "4.0".
            binding.tveyss.text = "4.0"
            degree = 0
            wrong = 0
            right = 0
            // levelStart must return to 0 before drawing the image, so that the first level's images
            // are used again.
            levelStart = 0
            levelAnswers = 0
            binding.tvzq.text = right.toString()
            binding.tvcw.text = wrong.toString()
            // 随机一个数
            imageIndex = Random.nextInt(levelStart, levelStart + 4)
            binding.imgQues.setImageResource(images[imageIndex])
            hideCommTipDialog()
        }
        commonTipsDialog!!.show()
    }

    /**
     * Safe to call when no dialog exists. It clears the reference after dismissing, so
     * showCommTipDialog can always create a new one.
     */
    private fun hideCommTipDialog() {
        if (commonTipsDialog != null) {
            commonTipsDialog!!.dismiss()
            commonTipsDialog = null
        }
    }


}
