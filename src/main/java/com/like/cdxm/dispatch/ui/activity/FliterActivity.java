/*
 * Screen that collects filter criteria for a list: a keyword, a start and an end day picked from
 * wheel date pickers, and in one mode a sort choice from a radio group. It hands them back by
 * posting a FliterBean on the default EventBus and then finishing. initPresenter reads the
 * caller's extras to prefill the views and to choose a mode from the "which" value, and initView
 * wires the clicks. onClick sends taps to a date picker, to startFliter, or to a reset post. Both
 * pickers write "yyyy-MM-dd" text into tv_start_time and tv_end_time, and startFliter later parses
 * and compares that text with the shared sdfYMD format.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview_wbj.builder.TimePickerBuilder;
import com.bigkoo.pickerview_wbj.listener.OnTimeSelectListener;
import com.example.baocar.base.BaseActivity;
import com.example.baocar.utils.FileUtil;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.ClearEditText;
import com.like.cdxm.R;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own click listener, so one onClick switch on the view id handles the start
 * and end rows and the submit and clear buttons registered in initView.
 */
public class FliterActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = FliterActivity.class.getSimpleName();
    @BindView(R.id.et_companyname)
    ClearEditText etCompanyname;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.btn_clear)
    TextView btn_clear;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.ll_con_start)
    LinearLayout llConStart;
    @BindView(R.id.ll_con_end)
    LinearLayout llConEnd;

    @BindView(R.id.rbType1)
    RadioButton rbType1;
    @BindView(R.id.rbType2)
    RadioButton rbType2;
    @BindView(R.id.rbType3)
    RadioButton rbType3;
    @BindView(R.id.rbType4)
    RadioButton rbType4;
    @BindView(R.id.rgTypes)
    RadioGroup rgTypes;

    /**
     * Mode taken from the "which" extra, or -1 when it is absent. Value 1 uses the keyword hint
     * and the selectorDateYMD picker, 2 shows the sort radio group, and 3 hides it. Any value
     * other than 1 uses the 14-day-limited selectorDate, and values outside 1 to 3 keep the
     * layout's own visibility and hint.
     */
    private int mWhich;
    /**
     * The initial "1" is overwritten in initPresenter by the extra, which is null when the caller
     * passed none. Only "1" to "4" check a radio button.
     */
    private String order_by = "1";
    /**
     * The caller's previous keyword and days are used only to prefill the views; startFliter reads
     * the views, not these fields.
     */
    private String mKeyWords;
    private String mStart_time;
    private String mEnd_time;
    /**
     * Images chosen in startSelectPic. The list is passed back as the preselection when the
     * gallery reopens, and onActivityResult replaces it with the new result.
     */
    private List<LocalMedia> mMediaList = new ArrayList<>();

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field from the content view; those fields are null until this
        // call.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cdms_fliter;
    }

    @Override
    public void initPresenter() {
        Intent intent = getIntent();
        // A missing "which" extra gives -1, and a missing string extra gives null, so every later
        // check is written to cope with null.
        mWhich = intent.getIntExtra("which", -1);
        order_by = intent.getStringExtra("order_by");
        mKeyWords = intent.getStringExtra("keywords");
        mStart_time = intent.getStringExtra("start_time");
        mEnd_time = intent.getStringExtra("end_time");
        // Empty or absent values leave the views as the layout defines them, so the hint or an
        // empty day shows.
        if (!TextUtils.isEmpty(mKeyWords)) {
            etCompanyname.setText(mKeyWords);
        }
        if (!TextUtils.isEmpty(mStart_time)) {
            tv_start_time.setText(mStart_time);
        }
        if (!TextUtils.isEmpty(mEnd_time)) {
            tv_end_time.setText(mEnd_time);
        }

        // The mode picks whether the sort group is visible and which hint the search field shows.
        if (mWhich == 1) {
            rgTypes.setVisibility(View.GONE);
            etCompanyname.setHint("请输入关键字");
        } else if (mWhich == 2) {
            // The literal is written first in each equals call, so a null order_by checks no
            // button and does not throw.
            if ("1".equals(order_by)) {
                rbType1.setChecked(true);
            } else if ("2".equals(order_by)) {
                rbType2.setChecked(true);
            } else if ("3".equals(order_by)) {
                rbType3.setChecked(true);
            } else if ("4".equals(order_by)) {
                rbType4.setChecked(true);
            }
            rgTypes.setVisibility(View.VISIBLE);
            etCompanyname.setHint("请输入客户名称/司机姓名");
        } else if (mWhich == 3) {
            rgTypes.setVisibility(View.GONE);
            etCompanyname.setHint("请输入客户名称/司机姓名");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initView() {
        // Sets the title text and hides the message count.
        getTv_title().setText("筛选");
        isShowMSGCount(false);
        btnCommit.setOnClickListener(this);
        llConStart.setOnClickListener(this);
        llConEnd.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id; ids other than the four registered in initView are
        // ignored.
        switch (view.getId()) {
            case R.id.btn_commit:
                startFliter();
                break;
            case R.id.ll_con_start:
                // Closes the soft keyboard from the keyword field so it does not stay over the
                // wheel picker.
                hideKeyborad(view);
                if (mWhich == 1) {
                    selectorDateYMD(tv_start_time);
                } else {
                    selectorDate(1, tv_start_time);
                }
                break;
            case R.id.ll_con_end:
                hideKeyborad(view);
                // The end row does nothing except show a toast until a start day is shown, because
                // the end picker builds its range from that start day.
                String startText = tv_start_time.getText().toString().trim();
                if (TextUtils.isEmpty(startText)) {
                    ToastUtils.showMessageShort("请先选择开始时间");
                    return;
                }
                if (mWhich == 1) {
                    selectorDateYMD(tv_end_time);
                } else {
                    selectorDate(2, tv_end_time);
                }
                break;
            case R.id.btn_clear:
                // Clear posts a reset bean, with an empty keyword and days and order_by "1", so
                // the receiver drops the filter. The activity then closes without reading any
                // view.
                FliterBean bean = new FliterBean();
                bean.setFliterType(mWhich);
                bean.setFliterContent("");
                bean.setStartTime("");
                bean.setEndTime("");
                bean.setOrder_by("1");
                EventBus.getDefault().post(bean);
                finish();
                break;
        }
    }

    /**
     * Opens a multi-select gallery of 1 to 10 images with the current mMediaList preselected. The
     * result comes back under request code 188.
     */
    private void startSelectPic() {
        // 进入相册
        PictureSelector.create(FliterActivity.this)
                .openGallery(PictureMimeType.ofImage())// 只选图片

                .theme(R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(10)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高
                .withAspectRatio(1, 1)// int 裁剪比例
                .hideBottomControls(false)// 是否隐藏裁剪工具栏
                .isGif(false)// 是否显示gif图片
                .compressSavePath(FileUtil.getRootPath())//压缩图片保存地址
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(mMediaList)// 传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 最小压缩大小
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(188);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled gallery keeps the previous mMediaList.
        switch (resultCode) {
            case RESULT_OK:
                // 188 matches the request code passed to forResult in startSelectPic.
                if (188 == requestCode) {// 图片选择结果回调
                    mMediaList = PictureSelector.obtainMultipleResult(data);
                    LogUtil.e(TAG, GsonUtil.GsonString(mMediaList));
                }
                break;
        }
    }

    /**
     * Reads the current view values, rejects a start day later than the end day, then posts the
     * bean and closes.
     */
    private void startFliter() {
        String keyWord = etCompanyname.getText().toString().trim();
        String startTime = tv_start_time.getText().toString().trim();
        String endTime = tv_end_time.getText().toString().trim();
        // Validation runs only when both days are present. If start is later than end, compareDate
        // returns 2 and the screen stays open with a toast. Equal days return -1 and pass. A day
        // that fails to parse only prints the stack trace, and the bean is still posted.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                int compare = compareDate(sdfYMD.parse(startTime), sdfYMD.parse(endTime));
                if (compare == 2) {
                    ToastUtils.showMessageShort("开始时间不能晚于结束时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        FliterBean bean = new FliterBean();
        bean.setFliterType(mWhich);
        bean.setFliterContent(keyWord);
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        // Maps the checked radio button to "1" to "4". When no button is checked, for example in
        // modes 1 and 3 where the group is hidden, setOrder_by is never called.
        if (R.id.rbType1 == rgTypes.getCheckedRadioButtonId()) {
            bean.setOrder_by("1");
        } else if (R.id.rbType2 == rgTypes.getCheckedRadioButtonId()) {
            bean.setOrder_by("2");
        } else if (R.id.rbType3 == rgTypes.getCheckedRadioButtonId()) {
            bean.setOrder_by("3");
        } else if (R.id.rbType4 == rgTypes.getCheckedRadioButtonId()) {
            bean.setOrder_by("4");
        }
        // The posted bean is the only output; the activity returns no result through setResult.
        EventBus.getDefault().post(bean);
        finish();
    }

    private void hideKeyborad(View v) {
        // Uses the clicked view's window token, so the soft keyboard on that window is closed.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Shared "yyyy-MM-dd" format used to parse and format the day strings of both pickers. A
     * parsed day is midnight in the default time zone.
     */
    SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Day picker for modes other than 1. It shows a year-month-day wheel, and the end day may be
     * at most 14 days after the start day. On confirm it writes the day into the given TextView
     * and may clear tv_end_time.
     */
    private void selectorDate(final int startOrEnd, final View view) { //startOrEnd: 1=开始时间 2=结束时间
        // All three calendars start at the current moment before they are narrowed below.
        Calendar selectDate = Calendar.getInstance(); // 某一个时间
        Calendar startDate = Calendar.getInstance();// 起始时间
        Calendar endDate = Calendar.getInstance();// 终止时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date mDate = new Date();
        String dataTime = format.format(mDate);// 当前的时间
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);

        int hour = startDate.get(Calendar.HOUR_OF_DAY);
        int minute = startDate.get(Calendar.MINUTE);
        int second = startDate.get(Calendar.SECOND);
        LogUtil.e(TAG, "year:" + year + "|month:" + month + "|day:" + day);
        // Fixed lower bound of the range. Calendar months are zero-based, so 1 - 1 means January.
        startDate.set(2017, 1 - 1, 1, 0, 0);

        // The picker opens on the current day.
        selectDate.set(year, month, day, hour, minute);// 当前时间


        String startText = tv_start_time.getText().toString().trim();
        // For the end picker, when a start day exists, the range runs from the start day to the
        // start day plus 14 days. The end day can therefore be neither earlier than the start nor
        // more than two weeks after it.
        if (!TextUtils.isEmpty(startText) && view.getId() == R.id.tv_end_time) {
            try {
                Date parse = sdfYMD.parse(startText);
                startDate.setTime(sdfYMD.parse(startText));
                endDate.setTime(sdfYMD.parse(startText));
                endDate.add(Calendar.DAY_OF_MONTH, 14);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // For the start picker, or for the end picker with no start day, the upper bound is 60
            // years from now.
            endDate.add(Calendar.YEAR, 60);// 所有时间
        }

        LogUtil.e(TAG, "selectedDate:" + format.format(selectDate.getTime()));
        LogUtil.e(TAG, "startDate:" + format.format(startDate.getTime()));
        LogUtil.e(TAG, "endDate:" + format.format(endDate.getTime()));

        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                String text = format.format(date);
                // Picking a start day: it is always written, but a shown end day that no longer
                // fits is cleared.
                if (startOrEnd == 1) {
                    String end_time = tv_end_time.getText().toString().trim();
                    if (!TextUtils.isEmpty(end_time)) {
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // Formatting and then parsing truncates the picked date to midnight
                            // before the end comparison and the 14-day arithmetic.
                            Date startDay = sdfYMD.parse(sdfYMD.format(date));
                            Date endDay = format1.parse(end_time);
                            int compare = compareDate(startDay, endDay);
                            // A 2 means the new start is later than the shown end day, so the end
                            // day is cleared.
                            if (compare == 2) {
                                ((TextView) view).setText(text);
                                tv_end_time.setText("");
                            } else {
                                //获取开始时间
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(startDay);
                                calendar.add(calendar.DATE, 14);   //加14天
                                //开始时间往后推14天的结果
                                Date limitDate = calendar.getTime();
                                String limitText = sdfYMD.format(limitDate);
                                Date limitDay = sdfYMD.parse(limitText);
                                int compareTo = limitDay.compareTo(endDay);
                                // For example, if the end day is 15 days after the new start, the
                                // limit is earlier than the end, compareTo gives -1 and the end is
                                // cleared. An end day exactly 14 days after gives 0 and is kept.
                                if (compareTo == -1) {//如果超过两周
                                    tv_end_time.setText("");
                                    ((TextView) view).setText(text);
                                } else {
                                    ((TextView) view).setText(text);
                                }
                            }
                        } catch (ParseException e) {
                            ToastUtils.showMessageShort("出错");
                            e.printStackTrace();
                        }
                    } else {
                        ((TextView) view).setText(text);
                    }
                } else if (startOrEnd == 2) {
                    String start_time = tv_start_time.getText().toString().trim();
                    if (!TextUtils.isEmpty(start_time)) {
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date startDay = format1.parse(start_time);
                            // compareDate returns 1 when the picked date is earlier than the start
                            // day and -1 when the instants are equal. Both cases clear the end
                            // view, so only a strictly later instant is written. Here the picked
                            // date is compared without truncating it to midnight.
                            int compare = compareDate(date, startDay);
                            if (compare == 1) {
                                ToastUtils.showMessageShort("结束时间不能早于开始时间");
                                ((TextView) view).setText("");
                            } else if (compare == -1) {
                                ToastUtils.showMessageShort("结束时间不能早于开始时间");
                                ((TextView) view).setText("");
                            } else {
                                ((TextView) view).setText(text);
                            }
                        } catch (ParseException e) {
                            ToastUtils.showMessageShort("出错");
                            e.printStackTrace();
                        }
                    } else {
                        ((TextView) view).setText(text);
                    }

                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setContentTextSize(18)// 滚轮文字大小
                .setCancelColor(0xff999999)
                .setSubmitColor(0xff0db592)
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(0xff333333)// 标题文字颜色
                .setTitleBgColor(0xfff5f5f5)// 标题背景颜色
                .setDividerColor(0xffcccccc)// 分割线颜色
                .setTextColorCenter(0xff555555)// 设置选中项的颜色
                .setLineSpacingMultiplier(2.2f)// 设置两横线之间的间隔倍数
                .setTextColorOut(0xff888888)
                .setBgColor(0xffffffff)
                .setDate(selectDate)// 默认选中时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * d1<d2----1
     * d1>d2----2
     * d1 = d2 --(-1)
     */
    private int compareDate(Date d1, Date d2) {
        long t1 = d1.getTime();
        long t2 = d2.getTime();
        // Every branch overwrites the 0, and equal instants give -1. Callers therefore test for 2,
        // for 1, or for -1, and never for 0.
        int result = 0;
        if (t1 < t2) {
            result = 1;
        } else if (t1 > t2) {
            result = 2;
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Day picker for mode 1. It has no 14-day cap: the end picker ranges from the start day to 60
     * years later. On confirm it writes the day and clears an end day that is earlier than a newly
     * picked start.
     */
    private void selectorDateYMD(final View view) {
        Calendar selectDate = Calendar.getInstance();// 某一个时间
        //startDate 起始时间 endDate 终止时间  selectedDate //默认选中时间
        Calendar startDate = Calendar.getInstance();// 起始时间
        Calendar endDate = Calendar.getInstance();// 终止时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date mDate = new Date();
        String dataTime = format.format(mDate);// 当前的时间
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);

        int hour = startDate.get(Calendar.HOUR_OF_DAY);
        int minute = startDate.get(Calendar.MINUTE);
        int second = startDate.get(Calendar.SECOND);
        LogUtil.e(TAG, "year:" + year + "|month:" + month + "|day:" + day);
        startDate.set(2017, 1 - 1, 1, 0, 0);

        selectDate.set(year, month, day, hour, minute);// 当前时间

        String endString = tv_end_time.getText().toString().trim();
        String startText = tv_start_time.getText().toString().trim();
        // For the end picker, the start day becomes the lower bound, so the end cannot be picked
        // earlier than the start.
        if (!TextUtils.isEmpty(startText) && view.getId() == R.id.tv_end_time) {
            try {
                Date parse = sdfYMD.parse(startText);
                startDate.setTime(sdfYMD.parse(startText));
                endDate.setTime(sdfYMD.parse(startText));
                endDate.add(Calendar.YEAR, 60);// 所有时间
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            endDate.add(Calendar.YEAR, 60);// 所有时间
        }
        LogUtil.e(TAG, "selectedDate:" + format.format(selectDate.getTime()));
        LogUtil.e(TAG, "startDate:" + format.format(startDate.getTime()));
        LogUtil.e(TAG, "endDate:" + format.format(endDate.getTime()));

        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                String text = format.format(date);

                try {
                    // The picked date goes through format and parse so that it becomes midnight of
                    // that day and can be compared with the parsed end day.
                    Date pickedDay = format.parse(text);
                    String end_time = tv_end_time.getText().toString().trim();
                    // Only picking a start day checks against the shown end day; an end pick is
                    // already bounded by the range.
                    if (!TextUtils.isEmpty(end_time) && view.getId() == R.id.tv_start_time) {
                        int compareTo = pickedDay.compareTo(sdfYMD.parse(end_time));
                        // A 1 means the new start is later than the end day, so the end day is
                        // cleared before the start is written. An equal day keeps both.
                        if (compareTo == 1) {
                            tv_end_time.setText("");
                            ((TextView) view).setText(text);
                        } else {
                            ((TextView) view).setText(text);
                        }
                    } else {
                        ((TextView) view).setText(text);
                    }
                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed and neither view is changed.
                    e.printStackTrace();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setContentTextSize(18)// 滚轮文字大小
                .setTitleSize(17)//标题文字大小
                .setCancelColor(0xff999999)
                .setSubmitColor(0xff0db592)
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(0xff333333)// 标题文字颜色
                .setTitleBgColor(0xfff5f5f5)// 标题背景颜色
                .setDividerColor(0xffcccccc)// 分割线颜色
                .setTextColorCenter(0xff555555)// 设置选中项的颜色
                .setLineSpacingMultiplier(2.2f)// 设置两横线之间的间隔倍数
                .setTextColorOut(0xff888888)
                .setBgColor(0xffffffff)
                .setDate(selectDate)// 默认选中时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }
}
