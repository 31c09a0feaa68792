/*
 * Static helpers that build and show the app's wheel pickers, dialogs and bottom popups, each in a
 * single call. Every wheel picker follows the same steps: hide the soft keyboard, work out a start
 * date, an end date and a preset (parsed from a view's text when one is passed), build a picker
 * with a custom layout whose Finish button pushes the wheel value to the select listener, then
 * show it inside the activity's content view. A result leaves in one of two ways: it is written
 * straight into a passed TextView-like view, or it is handed to a listener callback. Each picker
 * is kept in a static field of its own, and the layout's button handlers read that field at click
 * time, so only the most recent picker of each kind can be reached. The list and grid dialogs
 * share selection state with their adapters through lists that are passed in or created per call.
 * The male-pig dialog leaves its picks in three public static fields.
 */
package com.garbedor.zzhopen.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.vector.update_app.utils.Md5Util;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.SelectDialogBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.LightBean;
import com.garbedor.zzhopen.listener.CommonAndMsgDialogListener;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.listener.DateAndMsgDialogListener;
import com.garbedor.zzhopen.listener.DateDialogListener;
import com.garbedor.zzhopen.piglinkdevice.adapter.LightSetAdapter;
import com.garbedor.zzhopen.pigproduction.add.adapter.DeathCauseAdapter;
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter;
import com.garbedor.zzhopen.pigproduction.add.adapter.ShowMulitPigHouseDialogAdapter;
import com.garbedor.zzhopen.pigproduction.add.adapter.ShowPigHouseDialogAdapter;
import com.garbedor.zzhopen.pigproduction.add.adapter.ShowPigHouseListDialogAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.splash.SplashContract;
import com.garbedor.zzhopen.usual.InductionActivity;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.garbedor.zzhopen.widget.CustomItemView;
import com.garbedor.zzhopen.widget.TabEntity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogUtils {

    /**
     * Labels for the three tabs of showMaleListDialog; tab index i edits the i-th point field
     * below (0 to mFristPoint, 1 to mSecondPoint, 2 to mThreePoint).
     */
    private static String[] mTitles = {"公猪一", "公猪二", "公猪三"};
    /**
     * Pick for the first tab of showMaleListDialog. It is seeded from point1, changed by each grid
     * tap, and left here for the caller to read after Confirm. An empty string means this tab has
     * no pick; null is not allowed, because equals is called on it.
     */
    public static String mFristPoint;
    /**
     * Pick for the second tab of showMaleListDialog, with the same rules as mFristPoint.
     */
    public static String mSecondPoint;
    /**
     * Pick for the third tab of showMaleListDialog, with the same rules as mFristPoint.
     */
    public static String mThreePoint;

    /**
     * Tab entities shared by every call of showMaleListDialog; the list is static, so that method
     * clears it before adding the three tabs again.
     */
    private static ArrayList<CustomTabEntity> ctEntityList = new ArrayList<>();

    //选项选择器
    private static OptionsPickerView pickerViewOptions;
    /**
     * The options pickers each live in their own field: the view-writing single-list variant, the
     * two-level variant, showCurrentOptionsDialog and the listener variant. The Finish and Cancel
     * handlers are anonymous classes that need the built instance once build() has returned, and
     * each call overwrites its own field.
     */
    private static OptionsPickerView pickerViewOptions1;
    private static OptionsPickerView pickerViewOptions2;
    private static OptionsPickerView pickerViewOptions3;

    //时间选择器
    private static TimePickerView pickerViewAllDate;
    /**
     * One time picker field per show method, for the same reason as the options fields. A handler
     * reads its field only when clicked, after the assignment, so it acts on the picker built most
     * recently by that method.
     */
    private static TimePickerView pickerViewAllDate2;
    private static TimePickerView pickerViewDate;
    private static TimePickerView pickerViewDate1;
    private static TimePickerView pickerViewYear;
    private static TimePickerView pickerViewCommonDate;
    private static TimePickerView pickerViewYM;
    private static TimePickerView pickerViewYTD;
    private static TimePickerView pickerViewYTD1;
    private static TimePickerView pickerViewYTDFromNow;
    private static TimePickerView pickerViewYTDAMPM;
    private static TimePickerView pickerViewYesWeekYTD;
    private static TimePickerView pickerViewYesYTD;
    private static TimePickerView pickerViewLastYM;
    private static TimePickerView pickerViewLastY;
    private static TimePickerView pickerViewYMDHM;
    private static TimePickerView pickerViewYMDHM1;
    private static TimePickerView pickerViewYMDHM2;

    /**
     * Opens InductionActivity for a result with request code 666, so the reply arrives in this
     * fragment's onActivityResult under that code. The extras carry the mode under "induction",
     * the target view's int id under "earId" (letting the result handler know which view to fill),
     * the login token, the farm id and the pig type.
     */
    public static void showEarIdMethodDialog(final Fragment fragment, final View tvEarId, final String way, ArrayList<String> earIdList, String pigfarmId, String loginToken, String pigType) {
        Intent intent = new Intent(fragment.getActivity(), InductionActivity.class);
        intent.putExtra("induction", way);
        intent.putExtra("earId", tvEarId.getId());
        intent.putExtra("loginToken", loginToken);
        intent.putExtra("pigfarmId", pigfarmId);
        intent.putExtra("pigType", pigType);
        // In "multi" mode the existing ear id list is sent only when it is non-null. In "single"
        // mode the view's current text is sent as "oldEarId". Any other mode sends neither extra.
        if ("multi".equals(way) && earIdList != null) {
            intent.putStringArrayListExtra("earIdList", earIdList);
        } else if ("single".equals(way)) {
            if (tvEarId instanceof TextView) {
                intent.putExtra("oldEarId", ((TextView) tvEarId).getText().toString());
            } else if (tvEarId instanceof MaterialEditText) {
                intent.putExtra("oldEarId", ((MaterialEditText) tvEarId).getText().toString());
            } else if (tvEarId instanceof EditText) {
                intent.putExtra("oldEarId", ((EditText) tvEarId).getText().toString());
            }
        }
        // startActivityForResult is called on the fragment rather than its activity, so the result
        // is routed back to the fragment.
        fragment.startActivityForResult(intent, 666);
    }

    /**
     * One-wheel picker over list that writes the chosen string into view. The context is cast to
     * Activity for the input manager, the window and the decor view, so it must be an Activity.
     * The list is captured by the listener and indexed by wheel position, so it must keep its
     * entries while the picker is open.
     */
    public static void showOptionsDialog(Context context, final View view, final List<String> list) {
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        // The soft keyboard is hidden first so it does not sit over the picker; the token comes
        // from the window's decor view, so this works whichever view currently has focus.
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        pickerViewOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String strOne = list.get(options1);
                // CustomItemView is tried first through its own setDataText. EditText is tested
                // before TextView because EditText is a TextView subclass, although both branches
                // end in the same setText. Any other view type is left unchanged.
                if (view instanceof CustomItemView) {
                    ((CustomItemView) view).setDataText(strOne);
                } else if (view instanceof EditText) {
                    ((EditText) view).setText(strOne);
                } else if (view instanceof TextView) {
                    ((TextView) view).setText(strOne);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() makes the picker report the current wheel position to the
                        // OnOptionsSelectListener above, which writes the text, and dismiss() then
                        // closes it. Cancel only dismisses, so the view keeps its old text.
                        pickerViewOptions.returnData();
                        pickerViewOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewOptions.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The data is set after build() and before show(), so the wheel is filled when it appears.
        pickerViewOptions.setPicker(list);//添加数据
        pickerViewOptions.show();
    }

    /**
     * Same one-wheel picker as above, but the chosen string and its index go to
     * dialogInterface.onSuccess instead of into a view. For example, picking the third of three
     * entries calls onSuccess(strList.get(2), 2).
     */
    public static void showOptionsDialog(Context context, String title, final List<String> strList, final CommonDialogListener dialogInterface) {
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        pickerViewOptions3 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the wheel index into strList; the other two indices belong to wheels
                // this picker does not fill.
                dialogInterface.onSuccess(strList.get(options1), options1);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tvCancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finish delivers the selection through onOptionsSelect and
                                // closes; Cancel closes without calling dialogInterface at all, so
                                // callers get no callback on cancel.
                                pickerViewOptions3.returnData();
                                pickerViewOptions3.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerViewOptions3.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewOptions3.setPicker(strList);//添加数据
        pickerViewOptions3.show();
    }

    /**
     * Same flow as the listener variant of showOptionsDialog, but the picker is kept in
     * pickerViewOptions2. An instance opened here therefore does not replace the one referenced by
     * that method's handlers.
     */
    public static void showCurrentOptionsDialog(Context context, String title, final List<String> strList, int currentItem, final CommonDialogListener dialogInterface) {
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        pickerViewOptions2 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                dialogInterface.onSuccess(strList.get(options1), options1);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tvCancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The handlers refer to pickerViewOptions2 by field, so they act
                                // on whichever picker this method built last.
                                pickerViewOptions2.returnData();
                                pickerViewOptions2.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerViewOptions2.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewOptions2.setPicker(strList);//添加数据
        pickerViewOptions2.show();
    }

    /**
     * Two linked wheels. oList fills the first wheel, and twList.get(i) fills the second wheel
     * while first-wheel item i is chosen. Only the second-level string is written into the view:
     * options1 = 1 and option2 = 0 writes twList.get(1).get(0). twList needs one inner list per
     * oList entry.
     */
    public static void showOptionsDialog(Context context, final View view, final List<String> oList, final List<List<String>> twList) {

        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        pickerViewOptions1 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The first-level text is not used in the result; only the second-level entry
                // reaches the view.
                String strOne = twList.get(options1).get(option2);
                if (view instanceof CustomItemView) {
                    ((CustomItemView) view).setDataText(strOne);
                } else if (view instanceof EditText) {
                    ((EditText) view).setText(strOne);
                } else if (view instanceof TextView) {
                    ((TextView) view).setText(strOne);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewOptions1.returnData();
                        pickerViewOptions1.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewOptions1.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Passing both lists makes the library link the wheels, so the second wheel's content
        // follows the first wheel's position.
        pickerViewOptions1.setPicker(oList, twList);//添加数据
        pickerViewOptions1.show();

    }

    /**
     * 选择时间对话框
     */
    public static void showCommonDateDialog(final Context context, final DateDialogListener listener) {
        // Opens on the current time with all six wheels and hands the chosen Date to
        // listener.onSuccess. The range runs from 1 January 1900 up to today. Unlike most
        // siblings, this method does not hide the keyboard first.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so set(1900, 0, 1) is 1 January. Hour, minute and second
        // are not set here and keep the time-of-day that getInstance() gave.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The end day is today, and its time-of-day is the moment this calendar was created, so
        // the latest selectable moment is about when the picker was built.
        endDate.set(year1, month, day);

        pickerViewCommonDate = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() sends the wheel date to onTimeSelect above and dismiss()
                        // closes the picker; Cancel only closes, so the listener is not called.
                        pickerViewCommonDate.returnData();
                        pickerViewCommonDate.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewCommonDate.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewCommonDate.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showDateDialog(final Context context, final View tvDate) {
        // Second-precision picker whose preset comes from tvDate's own text and whose result is
        // written back into it. tvDate is cast to TextView to read that text, so it must be a
        // TextView or a subclass. The context must be an Activity.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        // year1, month and day are read before the parse below overwrites selectedDate, so the
        // range end is always today, not the preset.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        // Dashes, dots, slashes, colons and spaces are stripped and the remainder is parsed as
        // yyyyMMddHHmmss, so text shaped like yyyy-MM-dd HH:mm:ss or yyyy/MM/dd HH:mm:ss becomes
        // one 14-digit run.
        String timeDate = ((TextView) tvDate).getText().toString().replace("-", "").replace(".", "").replace("/", "").replace(":", "").replace(" ", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            // The exception is only logged, and selectedDate stays at the current time, so an
            // empty or malformed field opens the picker on now.
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        // The range starts on 1 January 2010 (month index 0) and ends today.
        startDate.set(2010, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewDate1 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked Date is formatted by TimeUtils.getSpecificDateString and written into
                // the same view that supplied the preset.
                if (tvDate instanceof EditText) {
                    ((EditText) tvDate).setText(TimeUtils.getSpecificDateString(date));
                } else if (tvDate instanceof TextView) {
                    ((TextView) tvDate).setText(TimeUtils.getSpecificDateString(date));
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finish routes through onTimeSelect, which rewrites tvDate; Cancel leaves
                        // the field as it was.
                        pickerViewDate1.returnData();
                        pickerViewDate1.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewDate1.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewDate1.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showYMDHMDialog(final Context context, final View tvDate) {
        // Minute-precision version of the view-based showDateDialog. The parse pattern is
        // yyyyMMddHHmm, the last setType flag hides the seconds wheel, and the result is written
        // with TimeUtils.dateYMDHMToString.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) tvDate).getText().toString().replace("-", "").replace(".", "").replace("/", "").replace(":", "").replace(" ", "");
        // After the separators are stripped, text shaped like yyyy-MM-dd HH:mm becomes 12 digits,
        // which is exactly this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewYMDHM1 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The result goes back into tvDate, checking EditText before TextView just as the
                // options pickers do.
                if (tvDate instanceof EditText) {
                    ((EditText) tvDate).setText(TimeUtils.dateYMDHMToString(date));
                } else if (tvDate instanceof TextView) {
                    ((TextView) tvDate).setText(TimeUtils.dateYMDHMToString(date));
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pickerViewYMDHM1 is separate from the listener-based pickerViewYMDHM, so
                        // the two minute pickers do not share a field.
                        pickerViewYMDHM1.returnData();
                        pickerViewYMDHM1.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYMDHM1.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYMDHM1.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showDateDialog(final Context context, final DateDialogListener listener) {
        // Listener version with no preset view: it opens on now with all six wheels, offers 1
        // January 2010 to today, and hands the Date to listener.onSuccess.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewDate = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only Finish triggers this callback; Cancel and outside taps close the picker
                // without calling the listener.
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewDate.returnData();
                        pickerViewDate.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewDate.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewDate.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showYMDHMDateDialog(final Context context, final DateDialogListener listener, View initTime) {
        // Same preset parsing (yyyyMMddHHmm) and range (2010 to today) as showYMDHMDialog, but the
        // Date goes to listener.onSuccess. initTime is only read for the preset, must be a
        // TextView, and is not written to.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        // If initTime is empty or does not parse, the picker opens on the current time.
        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "").replace(":", "").replace(" ", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewYMDHM = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYMDHM.returnData();
                        pickerViewYMDHM.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYMDHM.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYMDHM.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showYMDHMDateDialog2(final Context context, final DateDialogListener listener, View initTime) {
        // Future-facing version of showYMDHMDateDialog. The range is turned around to run from
        // today to 31 December 2099 (month index 11), so earlier days cannot be chosen.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "").replace(":", "").replace(" ", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        // startDate is today's date with the time-of-day from getInstance(), so on the first day
        // the earliest time offered is about when the picker was built.
        startDate.set(year1, month, day);
        Calendar endDate = Calendar.getInstance();
        // Month index 11 is December, so the range closes at the end of 2099.
        endDate.set(2099, 11, 31);

        pickerViewYMDHM2 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYMDHM2.returnData();
                        pickerViewYMDHM2.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYMDHM2.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYMDHM2.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showYTDDialog(final Context context, final View tvDate) {
        // Day-precision picker with year, month and day wheels only. It presets from tvDate and
        // writes TimeUtils.dateYearToString(date) back into it.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        // Only dashes, dots and slashes are removed here, so text shaped like yyyy-MM-dd or
        // yyyy.MM.dd becomes the 8 digits that yyyyMMdd expects.
        String timeDate = ((TextView) tvDate).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        // Month index 1 means this range starts on 1 February 2010; the end is today.
        startDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewYTD1 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted day replaces the whole text of tvDate.
                if (tvDate instanceof EditText) {
                    ((EditText) tvDate).setText(TimeUtils.dateYearToString(date));
                } else if (tvDate instanceof TextView) {
                    ((TextView) tvDate).setText(TimeUtils.dateYearToString(date));
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYTD1.returnData();
                        pickerViewYTD1.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYTD1.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYTD1.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showYTDDialog(final Context context, final DateDialogListener listener, View initTime) {
        // Listener version of the day picker. The range starts at set(1900, 1, 1), which is 1
        // February 1900 because months are zero-based, and ends today. The chosen Date is passed
        // to listener.onSuccess.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = java.util.Calendar.getInstance(); // 得到日历之前
        // Adding 0 days leaves the calendar at now. Sibling methods make the same call with -1 or
        // -6 to pull the range end back.
        selectedDate.add(Calendar.DATE, 0);
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        // The start date keeps the current time-of-day from getInstance(); only the year, month
        // and day are changed.
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewYTD = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYTD.returnData();
                        pickerViewYTD.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYTD.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYTD.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showYTDFromNowDialog(final Context context, final DateDialogListener listener, View initTime) {
        // Day picker restricted to the span from today to 31 December 2099. The preset is parsed
        // from initTime as yyyyMMdd, and the picker falls back to now when that fails.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = java.util.Calendar.getInstance(); // 得到日历之前
        selectedDate.add(Calendar.DATE, 0);
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        // Starting the range at today blocks past days. The end, month index 11 of 2099, is 31
        // December.
        startDate.set(year1, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        pickerViewYTDFromNow = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYTDFromNow.returnData();
                        pickerViewYTDFromNow.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYTDFromNow.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYTDFromNow.show();
    }

    /**
     * Passes textSize through DisplayUtil.px2dip and then DisplayUtil.dip2px and truncates the
     * result to int. showYTDAMPMDialog uses it so the half-day wheel and the date wheels get the
     * same text size.
     */
    public static int getPx(Context context, int textSize) {
        int pxValue = (int) DisplayUtil.dip2px(context, DisplayUtil.px2dip(context, textSize));
        return pxValue;
    }

    /**
     * 选择时间对话框
     */
    public static void showYTDAMPMDialog(final Context context, final DateAndMsgDialogListener listener, View initTime) {

        // Day picker from today to the end of 2099, with an extra half-day wheel. selectItem is a
        // one-element array so the anonymous listeners can change the half-day choice. It starts
        // as "上午" and is what onSuccess receives along with the date.
        String[] selectItem = {"上午"};
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = java.util.Calendar.getInstance(); // 得到日历之前
        selectedDate.add(Calendar.DATE, 0);
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            // DateFormat.parse(String) stops at the first character that does not fit the pattern
            // and ignores the rest, so a date followed by a half-day word still parses.
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The half-day word is read from the same stripped text. A field that holds a date plus
        // "下午" reopens with the second entry chosen; text with neither word keeps "上午".
        if (timeDate.contains("上午")) {
            selectItem[0] = "上午";
        } else if (timeDate.contains("下午")) {
            selectItem[0] = "下午";
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(year1, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        pickerViewYTDAMPM = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // onSuccess receives the date together with whatever selectItem holds at the
                // moment Finish is pressed.
                listener.onSuccess(date, selectItem[0]);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar_am_pm, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tvCancel);
                        // The extra wheel is built by hand from the custom layout. It has two
                        // fixed entries, is not cyclic, and is sized with getPx like the date
                        // wheels, so the two sets of wheels look alike.
                        WheelView amPm = v.findViewById(R.id.amPm);
                        List<String> itemList = new ArrayList<>();
                        itemList.add("上午");
                        itemList.add("下午");
                        amPm.setAdapter(new ArrayWheelAdapter(itemList));
                        amPm.setCyclic(false);
                        amPm.setTextSize(getPx(context, 19));
                        amPm.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Each scroll of the half-day wheel updates selectItem at once,
                                // but the value is only sent when Finish triggers onTimeSelect;
                                // Cancel discards it.
                                selectItem[0] = itemList.get(index);
                            }
                        });

                        // The wheel starts on the entry that matches selectItem: index 0 for "上午",
                        // otherwise index 1.
                        if (selectItem[0].equals("上午")) {
                            amPm.setCurrentItem(0);
                        } else {
                            amPm.setCurrentItem(1);
                        }

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerViewYTDAMPM.returnData();
                                pickerViewYTDAMPM.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerViewYTDAMPM.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .setContentTextSize(getPx(context, 19))
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYTDAMPM.show();
    }

    /**
     * 往前推6天
     */
    public static void showYesWeekYTDDialog(final Context context, final DateDialogListener listener, View initTime) {
        // Moving now back 6 days before year1, month and day are read makes the range end six days
        // ago. Run on the 10th of a month, the last selectable day is the 4th. The preset also
        // starts there unless initTime parses as yyyyMMdd.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = java.util.Calendar.getInstance(); // 得到日历之前
        selectedDate.add(Calendar.DATE, -6);// 日期减6
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        // Month index 1: the range starts on 1 February 2010.
        startDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewYesWeekYTD = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYesWeekYTD.returnData();
                        pickerViewYesWeekYTD.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYesWeekYTD.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYesWeekYTD.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showYesYTDDialog(final Context context, final DateDialogListener listener, View initTime) {
        // Same as showYesWeekYTDDialog but with a shift of -1, so the last selectable day, and the
        // fallback preset, is yesterday.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = java.util.Calendar.getInstance(); // 得到日历之前
        // Calendar.add handles month and year borders; on the 1st of a month, yesterday is the
        // last day of the previous month.
        selectedDate.add(Calendar.DATE, -1);// 日期减1
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewYesYTD = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYesYTD.returnData();
                        pickerViewYesYTD.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYesYTD.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYesYTD.show();
    }


    /**
     * 选择时间对话框
     */
    public static void showYMDialog(final Context context, final DateDialogListener listener, View initTime) {
        // Year-and-month picker with only the first two wheels shown. The preset text, stripped of
        // dashes, dots and slashes, is parsed as yyyyMM, so text shaped like yyyy-MM becomes six
        // digits. The range runs from 1 February 2010 to today.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = Calendar.getInstance(); // 得到日历之前
        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewYM = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The Date reaches the listener exactly as the picker built it; the hidden day and
                // time wheels are not part of the choice.
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYM.returnData();
                        pickerViewYM.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYM.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYM.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showAllDateDialog(final Context context, View allDate) {
        // Day picker spanning 1 January 2015 to 31 December 2099, so both past and future days are
        // allowed. The result is written into allDate with TimeUtils.getMonthDateString.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = java.util.Calendar.getInstance(); // 得到日历之前
        selectedDate.add(Calendar.DATE, 0);

        // Despite its name, this variable holds the whole date text with separators removed, and
        // it is parsed as yyyyMMdd.
        String month = ((TextView) allDate).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            selectedDate.setTime(sdf.parse(month));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        pickerViewAllDate = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // EditText is checked before TextView; both get the same formatted text.
                if (allDate instanceof EditText) {
                    ((EditText) allDate).setText(TimeUtils.getMonthDateString(date));
                } else if (allDate instanceof TextView) {
                    ((TextView) allDate).setText(TimeUtils.getMonthDateString(date));
                }

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewAllDate.returnData();
                        pickerViewAllDate.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewAllDate.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewAllDate.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showAllDateDialog(final Context context, final DateDialogListener listener, View allDate) {
        // Listener version of showAllDateDialog, with the same 2015 to 2099 range and the same
        // yyyyMMdd preset. allDate is only read, and the Date goes to listener.onSuccess.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);

        Calendar selectedDate = java.util.Calendar.getInstance(); // 得到日历之前
        selectedDate.add(Calendar.DATE, 0);

        String month = ((TextView) allDate).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            selectedDate.setTime(sdf.parse(month));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        pickerViewAllDate2 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The listener receives the Date directly; no text is written by this method.
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewAllDate2.returnData();
                        pickerViewAllDate2.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewAllDate2.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewAllDate2.show();
    }


    /**
     * 选择时间对话框
     */
    public static void showLastYMDialog(final Context context, final DateDialogListener listener, View initTime) {
        // Month picker whose range ends one month before now, with a click sound and a 50 ms
        // vibration on every wheel change. The preset comes from initTime as yyyyMM, and falls
        // back to one month back when that does not parse.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        // A single-stream SoundPool is created on each call and the picker sound is loaded into
        // it. Loading is asynchronous, so a change made before it finishes may play nothing.
        SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        final int soundID = soundPool.load(context, R.raw.picker_sound, 1);


        Calendar selectedDate = Calendar.getInstance(); // 得到日历之前
        // Stepping back one month before year1, month and day are read moves the range end: run on
        // 15 May, the end is 15 April. Calendar.add clamps the day, so from 31 March the end
        // becomes the last day of February.
        selectedDate.add(Calendar.MONTH, -1);// 选中时间减1

        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewLastYM = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel change fetches the vibrator service and vibrates for 50 ms,
                        // which needs the VIBRATE permission. It then plays the loaded sound with
                        // both channel volumes at 1, priority 1, no loop and normal rate.
                        Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
                        vibrator.vibrate(50);

                        soundPool.play(soundID, 1, 1, 1, 0, 1);
                    }
                })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewLastYM.returnData();
                        pickerViewLastYM.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewLastYM.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewLastYM.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showYearDialog(final Context context, final DateDialogListener listener, View initTime) {
        // Year-only picker (only the first setType flag is true) with the same sound and vibration
        // feedback as showLastYMDialog. The preset is parsed from initTime as yyyy. The range runs
        // from 1 February 2010 to one month before now.
        InputMethodManager imm = (InputMethodManager) (((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        final int soundID = soundPool.load(context, R.raw.picker_sound, 1);

        Calendar selectedDate = Calendar.getInstance(); // 得到日历之前
        // Because the end is one month back, in January the end falls in the previous year, so the
        // current year is not offered then.
        selectedDate.add(Calendar.MONTH, -1);// 选中时间减1

        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        String timeDate = ((TextView) initTime).getText().toString().replace("-", "").replace(".", "").replace("/", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        try {
            selectedDate.setTime(sdf.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewYear = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
                        // The vibration and sound run on every scroll step, not only on Finish.
                        vibrator.vibrate(50);

                        soundPool.play(soundID, 1, 1, 1, 0, 1);
                    }
                })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYear.returnData();
                        pickerViewYear.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewYear.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewYear.show();
    }

    /**
     * 选择时间对话框
     */
    public static void showLastYDialog(final Context context, final DateDialogListener listener) {

        // No keyboard hiding and no preset view: the picker opens one year before now, and the
        // range also ends on that day. The current year is therefore never selectable, and the
        // chosen Date goes to listener.onSuccess.
        Calendar selectedDate = Calendar.getInstance(); // 得到日历之前
        selectedDate.add(Calendar.YEAR, -1);// 选中时间减1

        int year1 = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);//Calendar对象默认一月为0
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance();
        // Month index 1: the range starts on 1 February 2010.
        startDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, month, day);

        pickerViewLastY = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onSuccess(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tvCancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewLastY.returnData();
                        pickerViewLastY.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewLastY.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerViewLastY.show();
    }

    /**
     * Batch dialog: a ListView of batchStrList above an edit box. Tapping a row only copies its
     * text into the box, so the user can still edit it. Confirm writes the box text into tvEarId,
     * dismisses, and then calls listener with the Confirm view.
     */
    public static void showBatchListDialog(final View tvEarId, final Context context, final List<String> batchStrList,
                                           final View.OnClickListener listener) {

        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(R.layout.layout_dialog_selectpc);
        TextView tvExit = (TextView) dialog.findViewById(R.id.tv_exit);
        final EditText edtBatch = (EditText) dialog.findViewById(R.id.edt_batch);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        ListView lvBatch = (ListView) dialog.findViewById(R.id.lv_batch);
        // LvBatchAdapter receives the caller's list, and row taps index that same list, so it must
        // not change while the dialog is open.
        lvBatch.setAdapter(new LvBatchAdapter(batchStrList, context));

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit closes the dialog without writing into tvEarId and without calling the
                // listener.
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MaterialEditText is checked first and cast to EditText, which it extends; any
                // other TextView gets the same text through the second branch.
                if (tvEarId instanceof MaterialEditText) {
                    ((EditText) tvEarId).setText(edtBatch.getText().toString());
                } else if (tvEarId instanceof TextView) {
                    ((TextView) tvEarId).setText(edtBatch.getText().toString());
                }
                dialog.dismiss();
                // The listener runs after the dialog is dismissed and the view text is set, so it
                // can read the new value from tvEarId.
                listener.onClick(v);
            }
        });

        lvBatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    edtBatch.setText(batchStrList.get(i));
                }
            });

        dialog.show();
    }

    /**
     * Bottom-aligned full-window list dialog. flagList holds one 0 or 1 per row and is shared with
     * DialogListAdapter, whose constructor fills it with 1 at currentPigFarm and 0 elsewhere. A
     * currentPigFarm outside the row range, such as -1, starts with nothing marked. Row taps and
     * select-all report indices to listener, and Confirm calls listener1.
     */
    public static void showUsualListDialog(boolean isSingle, String otherPigFarmName, int currentPigFarm, final Context context, String title, final List<String> contentStr,
                                           final AdapterView.OnItemClickListener listener,
                                           final View.OnClickListener listener1) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        Window window = dialog.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding plus MATCH_PARENT width and height lets the content fill the window
        // edge to edge, with gravity at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);


        dialog.setContentView(R.layout.layout_usualdialog);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_usualdiaologtitle);
        ListView listView = dialog.findViewById(R.id.list_house_dialog);
        TextView tvAllSelect = dialog.findViewById(R.id.tv_allSelect);
        // In single mode the select-all label is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (isSingle) {
            tvAllSelect.setVisibility(View.INVISIBLE);
        } else {
            tvAllSelect.setVisibility(View.VISIBLE);
        }

        // flagList is created per call and never handed back; callers learn the picks only through
        // the index callbacks.
        final ArrayList<Integer> flagList = new ArrayList<>();

        DialogListAdapter adapter = new DialogListAdapter(currentPigFarm, contentStr, context, flagList, otherPigFarmName);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isSingle) {
                    flagList.clear();
                    for (int j = 0; j < contentStr.size(); j++) {
                        if (j == i) {
                            flagList.add(1);
                        }
                        flagList.add(0);
                    }
                } else {
                    // Multi mode flips the tapped row between 0 and 1.
                    if (flagList.get(i) == 0) {
                        flagList.set(i, 1);
                    } else {
                        flagList.set(i, 0);
                    }
                }
                // notifyDataSetChanged redraws the circle icons from flagList. The caller's
                // listener then runs with the original tap arguments.
                adapter.notifyDataSetChanged();
                listener.onItemClick(adapterView, view, i, l);
            }
        });

        TextView tvExit = (TextView) dialog.findViewById(R.id.tv_exit);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);


        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses before calling listener1; Exit dismisses without any callback.
                dialog.dismiss();
                listener1.onClick(v);
            }
        });

        tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as the state: "全选" means the next tap marks every row, and any
                // other text clears them all. Only rows whose flag actually changes are reported,
                // each through listener.onItemClick with a null adapter view, a null view and id
                // 0, so the listener must not rely on those arguments.
                if ("全选".equals(tvAllSelect.getText().toString())) {
                    tvAllSelect.setText("取消");
                    for (int j = 0; j < contentStr.size(); j++) {
                        if (flagList.get(j) == 0) {
                            flagList.set(j, 1);
                            listener.onItemClick(null, null, j, 0);
                        }
                    }
                } else {
                    tvAllSelect.setText("全选");
                    for (int j = 0; j < contentStr.size(); j++) {
                        if (flagList.get(j) == 1) {
                            flagList.set(j, 0);
                            listener.onItemClick(null, null, j, 0);
                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });

        tvTitle.setText(title);

        dialog.show();
    }

    /**
     * Bottom popup with three tabs over one grid of contentStr. Each tab keeps its own pick in
     * mFristPoint, mSecondPoint or mThreePoint, seeded from point1 to point3. Those static fields
     * are the result: Confirm only dismisses and calls listener1, which reads them. All three
     * points must be non-null because equals is called on them.
     */
    public static void showMaleListDialog(String otherPigFarmName, final Context context, String title, final List<String> contentStr,
                                          String point1, String point2, String point3,
                                          final View.OnClickListener listener1) {

        mFristPoint = point1;
        mSecondPoint = point2;
        mThreePoint = point3;
        BottomPopupOption dialog = new BottomPopupOption(context, R.layout.layout_maledialog);

        GridView gvMale = (GridView) dialog.getmPopupWindow().getContentView().findViewById(R.id.list_house_dialog);
        CommonTabLayout stPigMale = (CommonTabLayout) dialog.getmPopupWindow().getContentView().findViewById(R.id.st_pigmale);
        // ctEntityList is static and reused, so it is cleared first; otherwise each call would add
        // three more tabs.
        ctEntityList.clear();
        for (int i = 0; i < mTitles.length; i++) {
            TabEntity tabEntity = new TabEntity(mTitles[i], 0, 0);
            ctEntityList.add(tabEntity);
        }

        stPigMale.setTabData(ctEntityList);
        stPigMale.setCurrentTab(0);


        MaleListAdapter adapter = new MaleListAdapter(contentStr, context, otherPigFarmName);
        // The grid opens on tab 0, so it first highlights the first point.
        adapter.setPointEarId(mFristPoint);
        gvMale.setAdapter(adapter);
        gvMale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                switch (stPigMale.getCurrentTab()) {
                    case 0:
                        // Tapping the ear id that is already chosen clears that tab's pick to an
                        // empty string, and tapping another id replaces it. For example, on tab 1
                        // with mSecondPoint equal to item 3, tapping item 3 leaves mSecondPoint
                        // empty.
                        if (mFristPoint.equals(contentStr.get(i))) {
                            mFristPoint = "";
                        } else {
                            mFristPoint = contentStr.get(i);
                        }
                        adapter.setPointEarId(mFristPoint);
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        if (mSecondPoint.equals(contentStr.get(i))) {
                            mSecondPoint = "";
                        } else {
                            mSecondPoint = contentStr.get(i);
                        }
                        adapter.setPointEarId(mSecondPoint);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        if (mThreePoint.equals(contentStr.get(i))) {
                            mThreePoint = "";
                        } else {
                            mThreePoint = contentStr.get(i);
                        }

                        adapter.setPointEarId(mThreePoint);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        stPigMale.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Switching tabs only changes which point the adapter highlights; the three picks
                // stay independent of one another.
                switch (i) {
                    case 0:
                        adapter.setPointEarId(mFristPoint);
                        break;
                    case 1:
                        adapter.setPointEarId(mSecondPoint);
                        break;
                    case 2:
                        adapter.setPointEarId(mThreePoint);
                        break;
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        TextView tvExit = (TextView) dialog.getmPopupWindow().getContentView().findViewById(R.id.tv_exit);
        TextView tvConfirm = dialog.getmPopupWindow().getContentView().findViewById(R.id.tv_confirm);


        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exit dismisses without calling listener1, but any taps already made have changed
                // the static point fields.
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener1.onClick(v);
            }
        });

        dialog.showPopupWindow();
    }

    /**
     * Bottom full-window list whose selection lives in the caller's listPosition, edited in place.
     * DeathCauseAdapter reads it to draw the rows, and the caller reads it after Confirm calls
     * listener1. listPosition needs one entry per row, because taps index it directly.
     */
    public static void showCauseListDialog(Context context, String title, List<String> contentStr,
                                           View.OnClickListener listener1, ArrayList<Integer> listPosition, boolean isSingle) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        Window window = dialog.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);


        dialog.setContentView(R.layout.layout_causelist_dialog);

        TextView tvTitleCause = (TextView) dialog.findViewById(R.id.tv_usualdiaologtitle);
        TextView tvExitCause = dialog.findViewById(R.id.tv_exit);
        TextView tvConfirmCause = dialog.findViewById(R.id.tv_confirm);
        ListView lvCause = dialog.findViewById(R.id.list_dialog);

        DeathCauseAdapter adapter = new DeathCauseAdapter(contentStr, context, listPosition);
        lvCause.setAdapter(adapter);

        tvExitCause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit closes without a callback, but listPosition keeps any taps made before it.
                dialog.dismiss();
            }
        });

        tvConfirmCause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener1.onClick(v);
            }
        });

        tvTitleCause.setText(title);
        lvCause.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (isSingle) {
                    // Single mode sets every entry to 0 and then marks the tapped row, so at most
                    // one 1 remains; multi mode toggles the tapped row.
                    for (int j = 0; j < listPosition.size(); j++) {
                        listPosition.set(j, 0);
                    }
                    listPosition.set(i, 1);
                } else {
                    if (listPosition.get(i) == 0) {
                        listPosition.set(i, 1);
                    } else {
                        listPosition.set(i, 0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Update prompt showing the release log and the new version. Commit installs a matching local
     * apk, or downloads it with progress shown and installs it when the checksum matches. Every
     * path that ends without installing calls presenter.start() when a presenter is given: a
     * failed check, a download error, or Cancel.
     */
    public static void showCheckUpdateDialog(final Context context, final UpdateAppBean updateApp, final UpdateAppManager updateAppManager, boolean isMust, final SplashContract.Presenter presenter) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        // Touching outside the dialog never closes it; for a forced update the back key is blocked
        // as well.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.layout_check_update);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView tvVersionCode = (TextView) dialog.findViewById(R.id.tvVersionCode);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        final TextView tvProgress = (TextView) dialog.findViewById(R.id.tvProgress);
        final Button btnCommit = (Button) dialog.findViewById(R.id.btnCommit);
        Button btnCheckCancel = (Button) dialog.findViewById(R.id.btnCheckCancel);

        if (TextUtils.isEmpty(updateApp.getUpdateLog())) {
            // In the log text, '&' separates lines and is shown as a line break; a built-in
            // message is used when the log is empty.
            tvMsg.setText("【更新内容1】& 欢迎使用新版本".replaceAll("&", "\n"));
        } else {
            tvMsg.setText(updateApp.getUpdateLog().replaceAll("&", "\n"));
        }

        tvVersionCode.setText("v" + updateApp.getNewVersion());

        if (isMust) {
            // 强制更新时屏蔽返回键
            DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for the first back event consumes it, so back cannot cancel
                    // the dialog. Other keys and repeated back events return false.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            // A forced update also hides Cancel, leaving Commit as the only action.
            btnCheckCancel.setVisibility(View.GONE);
            dialog.setOnKeyListener(keyListener);
        }

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The apk goes under the app's external files dir in an "apk" folder, named after
                // the last path segment of the download URL. A URL ending in /x/app.apk gives
                // <dir>/app.apk, and the path is stored on updateApp before downloading.
                String appDownLoadPath = context.getExternalFilesDir("apk").getAbsolutePath();
                String appUrl = updateApp.getApkFileUrl();
                String appName = appUrl.substring(appUrl.lastIndexOf("/") + 1, appUrl.length());
                String appPath = appDownLoadPath + File.separator + appName;

                updateApp.setTargetPath(appPath);
                File file = new File(appPath);
                // A file already at that path with the expected MD5 is installed at once, without
                // downloading. This comparison is case-sensitive; the one after download is not.
                if (file.exists() && Md5Util.getFileMD5(file).equals(updateApp.getNewMd5())) {
                    AppUpdateUtils.installApp(context, file);
                    return;
                }
                // DownloadService.isRunning prevents a second download while one is in progress;
                // the user only gets a toast.
                if (DownloadService.isRunning) {
                    ToastUtil.showCenterLong(context, "app正在更新");
                    return;
                }

                updateAppManager.download(new DownloadService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        // On start, the progress bar and percentage take the place of Commit,
                        // which is made invisible so it cannot be tapped again.
                        progressBar.setVisibility(View.VISIBLE);
                        tvProgress.setVisibility(View.VISIBLE);
                        btnCommit.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onProgress(float progress, long totalSize) {
                        // progress is a fraction from 0 to 1, so 0.456 becomes 46 on the bar and
                        // "46%" in the text.
                        progressBar.setProgress(Math.round(progress * 100));
                        tvProgress.setText(Math.round(progress * 100) + "%");
                    }

                    @Override
                    public void setMax(long totalSize) {
                    }

                    @Override
                    public boolean onFinish(File file) {
                        // The dialog closes before verification. A matching checksum, compared
                        // case-insensitively, installs the file; a mismatch or a null checksum
                        // deletes it, shows a toast and restarts the presenter.
                        dialog.dismiss();

                        String fileMd5 = Md5Util.getFileMD5(file);
                        if (fileMd5 != null && fileMd5.equalsIgnoreCase(updateApp.getNewMd5())) {
                            AppUpdateUtils.installApp(context, file);
                        } else {
                            file.delete();
                            ToastUtil.showCenterLong(context, "安装包校验失败");
                            if (presenter != null) {
                                presenter.start();
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onError(String msg) {

                        // A download error restarts the presenter but leaves the dialog open with
                        // its progress views.
                        if (presenter != null) {
                            presenter.start();
                        }

                    }


                    @Override
                    public boolean onInstallAppAndAppOnForeground(File file) {
                        return false;
                    }
                });
            }
        });

        btnCheckCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel runs presenter.start() first and then closes the dialog.
                if (presenter != null) {
                    presenter.start();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 底部选择栏 网格型
     *
     * @param context
     */
    public static void showSelectBottomGridViewDialog(Context context, String title, List<String> nameList,
                                                      int currentPosition, int girdSpanSize, SelectDialogBean selectDialogBean, boolean isMale,
                                                      final ShowBottomGridViewPositionListener mShowBottomGridViewPositionListener) {
        // Single-choice bottom grid of nameList with girdSpanSize columns; currentPosition and
        // isMale go to the adapter. Tapping a cell reports its position and closes the popup. The
        // extra button at the top is set up from selectDialogBean.
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.item_show_pig_house_dialog);
        TextView tvCancel = (TextView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        TextView tvTitle = (TextView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvTitle);
        RecyclerView rvPigHouse = (RecyclerView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvPigHouse);
        TextView tvSelectAll = (TextView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvSelectAll);

        tvTitle.setText(title);
        rvPigHouse.setLayoutManager(new GridLayoutManager(context, girdSpanSize));

        ShowPigHouseDialogAdapter adapter = new ShowPigHouseDialogAdapter(R.layout.item_rv_show_pig_house, currentPosition, isMale);
        rvPigHouse.setAdapter(adapter);
        adapter.setNewData(nameList);

        // With no bean the extra button is hidden; otherwise it shows the bean's title.
        if (selectDialogBean == null) {
            tvSelectAll.setVisibility(View.GONE);
        } else {
            tvSelectAll.setText(selectDialogBean.getTitle());
        }

        if (selectDialogBean == null || selectDialogBean.getIntent() != null) {
            tvSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the bean carries an intent, the button closes the popup and starts that
                    // activity.
                    bottomPopupOption.dismiss();
                    context.startActivity(selectDialogBean.getIntent());
                }
            });
        } else {
            // When the bean has no intent, the button swaps the grid's data for the bean's own
            // name list in place and shows a toast. Positions reported after that index the new
            // list, not nameList.
            tvSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showCenter(context, "已显示" + selectDialogBean.getTitle());
                    adapter.setNewData(selectDialogBean.getNameList());
                }
            });
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomPopupOption.dismiss();
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is reported before the popup is dismissed.
                mShowBottomGridViewPositionListener.onClickPositionListener(position);
                bottomPopupOption.dismiss();
            }
        });
        bottomPopupOption.showPopupWindow();

    }

    /**
     * 通用确认对话框
     */
    public static void showUsualDialog(Context context, String title, int isCancel, final CommonDialogListener listener) {
        // Two-button confirm dialog. Both buttons dismiss first; confirm then calls onSuccess("",
        // 0) and cancel calls onFailed("", -1). isCancel == 0 makes it modal, so neither back nor
        // an outside touch closes it; any other value keeps the Dialog defaults.
        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(R.layout.layout_usual_dialog);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_exit);
        TextView tvCommit = (TextView) dialog.findViewById(R.id.tv_confirm);

        tvMsg.setText(title);

        // Without this, a back press or outside tap would close the dialog with neither callback
        // called.
        if (isCancel == 0) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onFailed("", -1);
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onSuccess("", 0);

            }
        });

        dialog.show();
    }

    /**
     * 带输入框的确认对话框
     */
    public static void showUsualEditTextDialog(Context context, String title, int isCancel, final CommonAndMsgDialogListener listener) {
        // Like showUsualDialog, but confirm passes the edit box text as the second argument of
        // onSuccess, and that text may be empty; cancel passes two empty strings.
        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(R.layout.layout_usual_edit_dialog);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_exit);
        TextView tvCommit = (TextView) dialog.findViewById(R.id.tv_confirm);
        EditText edtMsg = (EditText) dialog.findViewById(R.id.edtMsg);

        tvMsg.setText(title);

        if (isCancel == 0) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onFailed("", "");
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The text is read after dismiss; the dialog's views still hold their content at
                // that point.
                listener.onSuccess("", edtMsg.getText().toString());

            }
        });

        dialog.show();
    }

    public static void showUsualDialog2(Context context, String title, final CommonDialogListener listener) {
        // Single-button notice. It has no cancel callback, so if it is closed by back or an
        // outside touch, listener is never called.
        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(R.layout.layout_usual_dialog2);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvCommit = (TextView) dialog.findViewById(R.id.tv_confirm);

        tvMsg.setText(title);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onSuccess("", 0);
            }
        });

        dialog.show();

    }

    /**
     * 底部选择栏 网格型 - 多选
     *
     * @param context
     */
    public static void showSelectBottomGridViewMultiDialog(Context context, String title, List<String> nameList,
                                                           List<String> nameMultiList, int girdSpanSize,
                                                           boolean isModify,
                                                           final ShowBottomGridViewMultiListener mShowBottomGridViewMultiListener,
                                                           ShowBottomGridViewDismissListener mShowBottomGridViewDismissListener) {
        // Multi-select bottom grid. nameMultiList holds the names already chosen and is only read
        // here. Taps recolor the cell and report select or unselect by position. Cancel and Commit
        // both dismiss and then tell the dismiss listener whether Commit (true) or Cancel (false)
        // closed it.
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.item_show_multi_pig_house_dialog);
        TextView tvCancel = (TextView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        TextView tvCommit = (TextView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCommit);
        TextView tvTitle = (TextView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvTitle);
        RecyclerView rvPigHouse = (RecyclerView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvPigHouse);
        ViewGroup.LayoutParams layoutParams = rvPigHouse.getLayoutParams();
        // The RecyclerView's layout params are cast to LinearLayout.LayoutParams, so rvPigHouse
        // must be a direct child of a LinearLayout in this layout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;

        if (isModify) {
            // With isModify the list height follows the row count at 40 dp per name plus 15: 3
            // names give 135 dp, converted with dp2px.
            layoutParams1.height = dp2px(context, (nameList.size() * 40) + 15);
            rvPigHouse.setLayoutParams(layoutParams1);
        }

        tvTitle.setText(title);
        rvPigHouse.setLayoutManager(new GridLayoutManager(context, girdSpanSize));

        // The adapter receives nameMultiList too, presumably for its first drawing of selected
        // cells; taps below recolor cells directly.
        ShowMulitPigHouseDialogAdapter adapter = new ShowMulitPigHouseDialogAdapter(R.layout.item_rv_show_pig_house, nameMultiList);
        rvPigHouse.setAdapter(adapter);
        adapter.setNewData(nameList);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomPopupOption.dismiss();
                mShowBottomGridViewDismissListener.onDismissListener(false);
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomPopupOption.dismiss();
                mShowBottomGridViewDismissListener.onDismissListener(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextView textView = (TextView) adapter.getViewByPosition(rvPigHouse, position, R.id.tvPigHouse);

                // The branch depends on nameMultiList, which is only read here; unless the
                // callbacks change it, a second tap on the same cell takes the same branch. Colors
                // are set on the cell view directly, not through the adapter.
                if (nameMultiList.contains(nameList.get(position))) {
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    mShowBottomGridViewMultiListener.onUnSelectListener(position);

                } else {
                    textView.setTextColor(Color.parseColor("#1A6CF3"));
                    textView.setBackgroundColor(Color.parseColor("#D8E7FF"));
                    mShowBottomGridViewMultiListener.onSelectListener(position);
                }

            }
        });

        bottomPopupOption.showPopupWindow();

    }

    /**
     * 底部选择栏 列表型
     *
     * @param context
     */
    public static void showSelectBottomListViewDialog(Context context, String title, List<String> nameList,
                                                      int currentPosition, boolean isModify,
                                                      final ShowBottomGridViewPositionListener mShowBottomGridViewPositionListener) {
        // Single-choice bottom list: one column with dividers, and currentPosition passed to the
        // adapter. A tap reports its position and closes the popup. isModify sizes the list the
        // same way as the multi grid, at 40 dp per name plus 15.
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.item_show_pig_house_dialog_list);
        TextView tvCancel = (TextView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        TextView tvTitle = (TextView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvTitle);
        RecyclerView rvPigHouse = (RecyclerView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvPigHouse);
        ViewGroup.LayoutParams layoutParams = rvPigHouse.getLayoutParams();
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
        if (isModify) {
            layoutParams1.height = dp2px(context, (nameList.size() * 40) + 15);
            rvPigHouse.setLayoutParams(layoutParams1);
        }
        // A vertical divider decoration is added on each call; the RecyclerView comes from a
        // freshly inflated popup, so decorations do not pile up.
        rvPigHouse.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        tvTitle.setText(title);
        rvPigHouse.setLayoutManager(new GridLayoutManager(context, 1));

        ShowPigHouseListDialogAdapter adapter = new ShowPigHouseListDialogAdapter(R.layout.item_rv_show_pig_house_list, currentPosition);
        rvPigHouse.setAdapter(adapter);
        adapter.setNewData(nameList);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomPopupOption.dismiss();
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mShowBottomGridViewPositionListener.onClickPositionListener(position);
                bottomPopupOption.dismiss();
            }
        });
        bottomPopupOption.showPopupWindow();

    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before the int cast, so the value is
     * rounded. 55 dp at density 2.0 gives 110.5, stored as 110; at density 1.5 it gives 83.0,
     * stored as 83.
     */
    public static int dp2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5);
        return px;
    }

    /**
     * Popup for a manual fan run: five fixed work-time buttons, a custom-minutes box, and, for
     * pigHouseType "0", a frequency bar and a close button. Commit validates the choice, calls
     * mOnFanClickListener with the time value and the frequency digits, and dismisses.
     */
    public static void showSetFanHand(final FragmentActivity context, String pigHouse, String pigHouseType, String
            hz, final OnFanClickListener mOnFanClickListener) {
        // One-element array so the button handlers can set it; it holds the code of the chosen
        // fixed button, "0" after close, and "" while nothing is chosen.
        final String[] workTime = {""};
        BottomPopupOption dialog = new BottomPopupOption(context, R.layout.layout_fan_set_hand);
        dialog.getmPopupWindow().setFocusable(true);
        // The popup is made focusable so the custom-minutes EditText can receive keyboard input.
        dialog.getmPopupWindow().showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 30, 30);
        TextView tvTitle = (TextView) dialog.getmPopupWindow().getContentView().findViewById(R.id.tvTitle);
        Button btnTime6 = (Button) dialog.getmPopupWindow().getContentView().findViewById(R.id.btnTime6);
        Button btnTime8 = (Button) dialog.getmPopupWindow().getContentView().findViewById(R.id.btnTime8);
        Button btnTime10 = (Button) dialog.getmPopupWindow().getContentView().findViewById(R.id.btnTime10);
        Button btnTime12 = (Button) dialog.getmPopupWindow().getContentView().findViewById(R.id.btnTime12);
        Button btnClose = (Button) dialog.getmPopupWindow().getContentView().findViewById(R.id.btnClose);
        Button btnTimeAlways = (Button) dialog.getmPopupWindow().getContentView().findViewById(R.id.btnTimeAlways);
        Button btnTimeDefine = (Button) dialog.getmPopupWindow().getContentView().findViewById(R.id.btnTimeDefine);
        final EditText etTimeDefine = (EditText) dialog.getmPopupWindow().getContentView().findViewById(R.id.etTimeDefine);
        final LinearLayout llTimeDefine = (LinearLayout) dialog.getmPopupWindow().getContentView().findViewById(R.id.llTimeDefine);
        TextView tvCancel = (TextView) dialog.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        TextView tvCommit = (TextView) dialog.getmPopupWindow().getContentView().findViewById(R.id.tvCommit);
        final TextView tvHz = (TextView) dialog.getmPopupWindow().getContentView().findViewById(R.id.tvHz);
        final SeekBar skHz = (SeekBar) dialog.getmPopupWindow().getContentView().findViewById(R.id.skHz);
        LinearLayout llHz = (LinearLayout) dialog.getmPopupWindow().getContentView().findViewById(R.id.llHz);

        if (pigHouseType.equals("0")) {
            llHz.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
            // hz is parsed only for type "0", so it must be integer text in that case. The bar is
            // offset by 14 (progress = hz - 14): hz "30" sets progress 16, which shows as 30Hz.
            // Values above 50 leave the bar and label at their layout defaults.
            if (Integer.parseInt(hz) <= 50) {
                // The animated setProgress overload exists from API 24.
                if (Build.VERSION.SDK_INT >= 24) {
                    skHz.setProgress(Integer.parseInt(hz) - 14, true);
                } else {
                    skHz.setProgress(Integer.parseInt(hz) - 14);
                }
                tvHz.setText(hz + "Hz");
            }
        } else {
            llHz.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
        }

        tvTitle.setText("(" + pigHouse + ")");
        btnTime6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every time button follows one pattern: clear btnClose's selected flag, give its
                // own button the blue shape and main button color and every other button the gray
                // look, hide the custom box, and store its code in workTime.
                btnClose.setSelected(false);
                btnTime6.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_blue_white));
                btnTime8.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime10.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime12.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeAlways.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeDefine.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnClose.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));

                btnTime6.setTextColor(context.getResources().getColor(R.color.colorBtnMain));
                btnTime8.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime10.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime12.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeAlways.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeDefine.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnClose.setTextColor(context.getResources().getColor(R.color.colorTextMain));

                llTimeDefine.setVisibility(View.INVISIBLE);
                workTime[0] = "250";
            }
        });

        btnTime8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClose.setSelected(false);
                btnTime6.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime8.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_blue_white));
                btnTime10.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime12.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeAlways.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeDefine.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnClose.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));

                btnTime6.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime8.setTextColor(context.getResources().getColor(R.color.colorBtnMain));
                btnTime10.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime12.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeAlways.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeDefine.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnClose.setTextColor(context.getResources().getColor(R.color.colorTextMain));

                llTimeDefine.setVisibility(View.INVISIBLE);
                workTime[0] = "251";
            }
        });

        btnTime10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClose.setSelected(false);
                btnTime6.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime8.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime10.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_blue_white));
                btnTime12.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeAlways.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeDefine.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnClose.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));

                btnTime6.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime8.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime10.setTextColor(context.getResources().getColor(R.color.colorBtnMain));
                btnTime12.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeAlways.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeDefine.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnClose.setTextColor(context.getResources().getColor(R.color.colorTextMain));

                llTimeDefine.setVisibility(View.INVISIBLE);
                workTime[0] = "252";
            }
        });

        btnTime12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClose.setSelected(false);
                btnTime6.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime8.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime10.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime12.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_blue_white));
                btnTimeAlways.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeDefine.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnClose.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));

                btnTime6.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime8.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime10.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime12.setTextColor(context.getResources().getColor(R.color.colorBtnMain));
                btnTimeAlways.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeDefine.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnClose.setTextColor(context.getResources().getColor(R.color.colorTextMain));

                llTimeDefine.setVisibility(View.INVISIBLE);
                workTime[0] = "253";
            }
        });

        btnTimeAlways.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClose.setSelected(false);
                btnTime6.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime8.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime10.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime12.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeAlways.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_blue_white));
                btnTimeDefine.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnClose.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));

                btnTime6.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime8.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime10.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime12.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeAlways.setTextColor(context.getResources().getColor(R.color.colorBtnMain));
                btnTimeDefine.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnClose.setTextColor(context.getResources().getColor(R.color.colorTextMain));

                llTimeDefine.setVisibility(View.INVISIBLE);
                workTime[0] = "254";
            }
        });

        btnTimeDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom time shows the minutes box but leaves workTime unchanged; commit checks
                // the box's visibility first, so typed minutes take priority while the box is
                // shown.
                btnClose.setSelected(false);
                btnTime6.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime8.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime10.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime12.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeAlways.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeDefine.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_blue_white));
                btnClose.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));

                btnTime6.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime8.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime10.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime12.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeAlways.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeDefine.setTextColor(context.getResources().getColor(R.color.colorBtnMain));
                btnClose.setTextColor(context.getResources().getColor(R.color.colorTextMain));

                llTimeDefine.setVisibility(View.VISIBLE);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close is the only button that sets btnClose as selected, and that flag lets
                // commit accept a zero frequency. It also resets the bar and label to 0Hz and
                // stores "0" as the work time.
                btnClose.setSelected(true);
                btnTime6.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime8.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime10.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTime12.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeAlways.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnTimeDefine.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_white));
                btnClose.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_blue_white));

                btnTime6.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime8.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime10.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTime12.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeAlways.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnTimeDefine.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                btnClose.setTextColor(context.getResources().getColor(R.color.colorBtnMain));

                llTimeDefine.setVisibility(View.INVISIBLE);
                tvHz.setText("0Hz");
                if (Build.VERSION.SDK_INT >= 24) {
                    skHz.setProgress(0, true);
                } else {
                    skHz.setProgress(0);
                }
                workTime[0] = "0";
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no callback is made.
                dialog.dismiss();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the frequency row shown, a frequency must be set or close chosen. Then, if
                // the box is shown, the custom minutes must parse and be at most 240: 240 passes,
                // 241 is refused, and text that does not parse gives the "set custom time" toast.
                // Otherwise a fixed time must be chosen. The frequency sent is the label text
                // without "Hz".
                if (llHz.getVisibility() == View.VISIBLE) {
                    if (skHz.getProgress() != 0 || btnClose.isSelected()) {
                        if (llTimeDefine.getVisibility() == View.VISIBLE) {
                            try {
                                if (Integer.parseInt(etTimeDefine.getText().toString()) > 240) {
                                    ToastUtil.showCenter(context, "请输入少于240min");
                                } else {
                                    mOnFanClickListener.onClick(etTimeDefine.getText().toString(), tvHz.getText().toString().replace("Hz", ""));
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showCenter(context, "请设置自定义时间");
                            }

                        } else {
                            if (workTime[0] != "") {
                                mOnFanClickListener.onClick(workTime[0], tvHz.getText().toString().replace("Hz", ""));
                                dialog.dismiss();
                            } else {
                                ToastUtil.showCenter(context, "请选择工作时长");
                            }

                        }
                    } else {
                        ToastUtil.showCenter(context, "请设置变频值");
                    }

                } else {
                    // Without the frequency row the same time checks run, and the frequency sent
                    // is an empty string.
                    if (llTimeDefine.getVisibility() == View.VISIBLE) {
                        try {
                            if (Integer.parseInt(etTimeDefine.getText().toString()) > 240) {
                                ToastUtil.showCenter(context, "请输入少于240min");
                            } else {
                                mOnFanClickListener.onClick(etTimeDefine.getText().toString(), "");
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showCenter(context, "请设置自定义时间");
                        }

                    } else {
                        if (workTime[0] != "") {
                            mOnFanClickListener.onClick(workTime[0], "");
                            dialog.dismiss();
                        } else {
                            ToastUtil.showCenter(context, "请选择工作时长");
                        }

                    }
                }
            }
        });

        skHz.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Progress 0 means off and shows 0Hz; any other progress shows progress + 14, so
                // progress 1 shows 15Hz.
                if (i > 0) {
                    tvHz.setText(i + 14 + "Hz");
                } else {
                    tvHz.setText(i + "Hz");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dialog.showPopupWindow();
    }

    /**
     * Popup for timed light switching. It lists lightBeanList in lightSetAdapter, sends a status
     * code and a time through onSetLightClick, and returns the master Switch so the caller can
     * update it later. lightBeanList is edited in place and set on the adapter again after each
     * change.
     */
    public static Switch showSetLight(FragmentActivity context, List<LightBean> lightBeanList,
                                      boolean master, LightSetAdapter lightSetAdapter, OnSetLightClick onSetLightClick) {
        BottomPopupOption dialog = new BottomPopupOption(context, R.layout.layout_light_set);
        dialog.getmPopupWindow().setFocusable(true);
        // Focusable so the popup takes touches and key input; it is positioned over the activity's
        // decor view.
        dialog.getmPopupWindow().showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 30, 30);

        View mView = dialog.getmPopupWindow().getContentView();
        Switch switchLight = (Switch) mView.findViewById(R.id.switchLight);
        RecyclerView rvMsg = (RecyclerView) mView.findViewById(R.id.rvMsg);
        Button btnOperate = (Button) mView.findViewById(R.id.btnOperate);
        ImageView ivClose = (ImageView) mView.findViewById(R.id.ivClose);

        switchLight.setChecked(master);
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        rvMsg.setAdapter(lightSetAdapter);
        lightSetAdapter.setNewData(lightBeanList);
        lightSetAdapter.notifyDataSetChanged();


        lightSetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lightBeanList directly, so the adapter must be showing that
                // same list, which setNewData above ensures.
                LightBean lightBean = lightBeanList.get(position);

                switch (view.getId()) {
                    case R.id.btnOpen:
                        lightBean.setOpen(true);
                        lightSetAdapter.setNewData(lightBeanList);
                        break;
                    case R.id.btnClose:
                        lightBean.setOpen(false);
                        lightSetAdapter.setNewData(lightBeanList);
                        break;
                    case R.id.btnOperate:
                        // A row with no time yet cannot be sent. Otherwise a deletable row sends
                        // "02" with its time, and other rows send "01" when marked open and "00"
                        // when closed.
                        if (lightBean.getTime().isEmpty()) {
                            ToastUtil.showCenter(context, "请先设置时间");
                            return;
                        }

                        if (lightBean.getCanDel()) {
                            onSetLightClick.onClick("02", lightBean.getTime());
                        } else {
                            if (lightBean.getOpen()) {
                                onSetLightClick.onClick("01", lightBean.getTime());
                            } else {
                                onSetLightClick.onClick("00", lightBean.getTime());
                            }
                        }
                        break;
                    case R.id.tvDateTime:
                        // Time can be edited only on rows that cannot be deleted. The 24-hour
                        // TimePickerDialog opens at 00:00 and stores the time zero-padded as
                        // HH:mm, so 7 and 5 become "07:05".
                        if (lightBean.getCanDel()) {
                            ToastUtil.showCenter(context, "不支持修改时间，请删除后新增 ");
                        } else {
                            TimePickerDialog tpd2 = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                                    lightBean.setTime((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" +
                                            (minute < 10 ? "0" + minute : minute));
                                    lightSetAdapter.setNewData(lightBeanList);
                                }
                            }, 0, 0, true);
                            tpd2.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        switchLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is read in the click handler after the switch has already toggled, so
                // it is the new state: checked sends "01" and unchecked sends "00", both with an
                // empty time.
                if (switchLight.isChecked()) {
                    onSetLightClick.onClick("01", "");
                } else {
                    onSetLightClick.onClick("00", "");
                }
            }
        });


        btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add appends a new row to the shared list and refreshes the adapter; nothing is
                // sent until that row's own operate button is pressed.
                lightBeanList.add(new LightBean("", false, false, true));
                lightSetAdapter.setNewData(lightBeanList);
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.showPopupWindow();

        return switchLight;
    }

    /**
     * 分享Dialog
     *
     * @param context
     */
    public static void showShareDialog(Context context) {
        // Bottom share sheet with a fixed title, link and description. Each wired target creates
        // its share helper, sends the link and dismisses; the two chat targets differ only in the
        // last argument, 0 or 1.
        BottomPopupOption dialog = new BottomPopupOption(context, R.layout.item_share);

        // The popup spans the full width and wraps its height.
        dialog.getmPopupWindow().setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LinearLayout llWX = (LinearLayout) dialog.getmPopupWindow().getContentView().findViewById(R.id.llWX);
        LinearLayout llWXFriend = (LinearLayout) dialog.getmPopupWindow().getContentView().findViewById(R.id.llWX2);
        LinearLayout llQQ = (LinearLayout) dialog.getmPopupWindow().getContentView().findViewById(R.id.llQQ);
        LinearLayout llZone = (LinearLayout) dialog.getmPopupWindow().getContentView().findViewById(R.id.llZone);
        LinearLayout llWeibo = (LinearLayout) dialog.getmPopupWindow().getContentView().findViewById(R.id.llWeibo);
        LinearLayout llSms = (LinearLayout) dialog.getmPopupWindow().getContentView().findViewById(R.id.llSms);
        Button btnCancel = (Button) dialog.getmPopupWindow().getContentView().findViewById(R.id.btnCancel);


        // The popup is shown before the click listeners are attached; all of this runs in one call
        // on the UI thread, ahead of any tap.
        dialog.showPopupWindow();

        llWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxShare wxShare = new WxShare();
                wxShare.shareWxUrl(context, "牧云App下载", "http://download.example/public/apk", "智慧猪场管理云平台", 0);
                dialog.dismiss();
            }
        });

        llWXFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxShare wxShare = new WxShare();
                wxShare.shareWxUrl(context, "牧云App下载", "http://download.example/public/apk", "智慧猪场管理云平台", 1);
                dialog.dismiss();
            }
        });

        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQShare qqShare = new QQShare();
                qqShare.shareUrlToQQ(context, "牧云App下载", "http://download.example/public/apk", "智慧猪场管理云平台");
                dialog.dismiss();
            }
        });

        llZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQShare qqShare = new QQShare();
                qqShare.shareUrlToQzone(context, "牧云App下载", "http://download.example/public/apk", "智慧猪场管理云平台");
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses the sheet.
                dialog.dismiss();
            }
        });
    }

    /**
     * Plate-prefix picker with two grids of single characters: the first list of 30 in 10 columns
     * (3 rows), the second of 7 in 7 columns (one row). A tap reports the character at once and
     * the popup stays open.
     */
    public static void showCarNum(Context context, ShowCarNumListener showCarNumListener) {
        String mTitle1 = "京";
        String mTitle2 = "沪";
        String mTitle3 = "粤";
        String mTitle4 = "津";
        String mTitle5 = "冀";
        String mTitle6 = "晋";
        String mTitle7 = "蒙";
        String mTitle8 = "辽";
        String mTitle9 = "吉";
        String mTitle10 = "黑";
        String mTitle11 = "苏";
        String mTitle12 = "浙";
        String mTitle13 = "皖";
        String mTitle14 = "闽";
        String mTitle15 = "赣";
        String mTitle16 = "鲁";
        String mTitle17 = "豫";
        String mTitle18 = "鄂";
        String mTitle19 = "湘";
        String mTitle20 = "桂";
        String mTitle21 = "琼";
        String mTitle22 = "渝";
        String mTitle23 = "川";
        String mTitle24 = "贵";
        String mTitle25 = "云";
        String mTitle26 = "藏";
        String mTitle27 = "陕";
        String mTitle28 = "甘";
        String mTitle29 = "青";
        String mTitle30 = "宁";

        String mTitle31 = "新";
        String mTitle32 = "使";
        String mTitle33 = "领";
        String mTitle34 = "警";
        String mTitle35 = "学";
        String mTitle36 = "港";
        String mTitle37 = "澳";

        // Arrays.asList gives fixed-size lists, indexed directly by the tapped position.
        List<String> provinceList = Arrays.asList(mTitle1, mTitle2, mTitle3, mTitle4, mTitle5, mTitle6, mTitle7,
                mTitle8, mTitle9, mTitle10, mTitle11, mTitle12, mTitle13, mTitle14, mTitle15, mTitle16, mTitle17, mTitle18,
                mTitle19, mTitle20, mTitle21, mTitle22, mTitle23, mTitle24, mTitle25, mTitle26, mTitle27, mTitle28, mTitle29, mTitle30);

        List<String> specialList = Arrays.asList(mTitle31, mTitle32, mTitle33, mTitle34, mTitle35, mTitle36, mTitle37);

        BottomPopupOption mBottomPopupOption = new BottomPopupOption(context, R.layout.layout_car_num);
        TextView tvCancel = (TextView) mBottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        TextView tvDelProvince = (TextView) mBottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvDelProvince);
        RecyclerView rvProvince = (RecyclerView) mBottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvProvince);
        RecyclerView rvProvince2 = (RecyclerView) mBottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvProvince2);


        CarNumAdapter carNumAdapter = new CarNumAdapter(R.layout.item_car_num);
        rvProvince.setLayoutManager(new GridLayoutManager(context, 10));
        rvProvince.setAdapter(carNumAdapter);
        carNumAdapter.setNewData(provinceList);

        CarNumAdapter carNumAdapter2 = new CarNumAdapter(R.layout.item_car_num);
        rvProvince2.setLayoutManager(new GridLayoutManager(context, 7));
        rvProvince2.setAdapter(carNumAdapter2);
        carNumAdapter2.setNewData(specialList);

        carNumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each grid looks up its own list, so position 0 means the first character of
                // whichever grid was tapped.
                showCarNumListener.onSelectListener(provinceList.get(position));

            }
        });
        carNumAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showCarNumListener.onSelectListener(specialList.get(position));
            }
        });


        mBottomPopupOption.showPopupWindow();
    }

    /**
     * Naming dialog for a numbered probe: the user picks a name from the grid or types one.
     * Touching outside does not close it. selectPosition[0] is -1 while nothing in the grid is
     * chosen.
     */
    public static void showDryingName(Context context, int index, List<String> nameList, OnSelectName onSelectName) {
        Dialog dialogDryingName = new Dialog(context, R.style.custom_dialog2);
        dialogDryingName.setCanceledOnTouchOutside(false);
        dialogDryingName.setContentView(R.layout.layout_drying_name);
        TextView tvTitleIndex = (TextView) dialogDryingName.findViewById(R.id.tvTitleIndex);
        CustomGridView gvName = (CustomGridView) dialogDryingName.findViewById(R.id.gvName);
        EditText edtDryingName = (EditText) dialogDryingName.findViewById(R.id.edtDryingName);
        TextView tvCancel = (TextView) dialogDryingName.findViewById(R.id.tvCancel);
        TextView tvCommit = (TextView) dialogDryingName.findViewById(R.id.tvCommit);
        int[] selectPosition = {-1};
        // The title is the probe label followed by the index and '#': index 3 gives "探头3#".
        tvTitleIndex.setText("探头" + index + "#");
        HouseTypeAdapter houseTypeAdapter = new HouseTypeAdapter(context, nameList);
        gvName.setAdapter(houseTypeAdapter);

        gvName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A grid tap records the index and makes the adapter draw that cell as chosen; any
                // typed text stays but is ignored while a grid choice exists.
                selectPosition[0] = i;
                houseTypeAdapter.setChoicePosition(i);
                houseTypeAdapter.notifyDataSetChanged();
            }
        });
        edtDryingName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box clears the grid choice, so typed text is what commit uses.
                selectPosition[0] = -1;
                houseTypeAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDryingName.dismiss();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither a grid choice nor typed text gives a toast and keeps the dialog open; a
                // grid choice wins over any text; otherwise the typed text is sent. The dialog
                // closes only after a name is sent.
                if (selectPosition[0] == -1 && edtDryingName.getText().toString().isEmpty()) {
                    ToastUtil.showCenter(context, "请选择或输入名称");
                } else if (selectPosition[0] != -1) {
                    onSelectName.onSelectNameListener(nameList.get(selectPosition[0]));
                    dialogDryingName.dismiss();
                } else {
                    onSelectName.onSelectNameListener(edtDryingName.getText().toString());
                    dialogDryingName.dismiss();
                }
            }
        });

        dialogDryingName.show();
    }

    /**
     * Title-and-message dialog on the default Dialog theme. An empty title hides the title view,
     * and title must not be null. Both buttons dismiss first; then exit calls onFailed(null, -1)
     * and confirm calls onSuccess(null, -1), so listeners must not use the arguments.
     */
    public static void showQMessageDialog(Context context, String title, String msg, final CommonDialogListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_usual_dialog3);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvExit = (TextView) dialog.findViewById(R.id.tv_exit);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);

        if (title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvMsg.setText(msg);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onFailed(null, -1);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onSuccess(null, -1);
            }
        });
        dialog.show();
    }

    public static void showQMenuDialog(Context context, String title, final List<String> list, final CommonDialogListener listener) {
    }

    /**
     * Receives the fan work-time value (a fixed-button code, "0" after close, or the typed
     * minutes) and the frequency digits, which are empty when the house type has no frequency row.
     */
    public interface OnFanClickListener {
        void onClick(String time, String hz);
    }

    /**
     * Receives the status code chosen in showSetLight and the HH:mm time; the time is empty for
     * master switch changes.
     */
    public interface OnSetLightClick {
        void onClick(String statue, String time);
    }

    /**
     * Receives either the chosen grid name or the typed text from showDryingName.
     */
    public interface OnSelectName {
        void onSelectNameListener(String name);
    }

    /**
     * Receives the adapter position tapped in a single-choice bottom popup; the popup closes right
     * after.
     */
    public interface ShowBottomGridViewPositionListener {
        void onClickPositionListener(int position);

    }

    /**
     * Select and unselect events, one per tap, identified by position in
     * showSelectBottomGridViewMultiDialog's name list.
     */
    public interface ShowBottomGridViewMultiListener {
        void onSelectListener(int position);

        void onUnSelectListener(int position);
    }

    /**
     * true when the multi popup was closed by Commit, false when closed by Cancel.
     */
    public interface ShowBottomGridViewDismissListener {
        void onDismissListener(boolean isSelect);

    }

    /**
     * Receives one plate-prefix character for each tap in showCarNum.
     */
    public interface ShowCarNumListener {
        void onSelectListener(String carNum);
    }

    /**
     * Grid adapter for showMaleListDialog: one text cell per ear id, with the id equal to
     * pointEarId painted light blue and the rest light gray. It keeps the caller's list rather
     * than a copy and reads pointEarId at draw time, so setPointEarId followed by
     * notifyDataSetChanged moves the highlight.
     */
    static class MaleListAdapter extends BaseAdapter {

        Context context;
        List<String> contentList = new ArrayList<>();

        /**
         * Starts empty, so nothing is highlighted until setPointEarId is called; an empty pick
         * also highlights nothing unless an item is the empty string.
         */
        String pointEarId = "";


        public MaleListAdapter(List<String> contentList, final Context context, String itemTitleName) {

            this.contentList = contentList;
            this.context = context;
        }

        @Override
        public int getCount() {

            return contentList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // ViewHolder recycling: a new cell inflates its layout and caches the TextView in the
            // tag, and a reused cell takes it back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_mating_maleid, null);

                viewHolder.content = (TextView) convertView.findViewById(R.id.tvContent);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The background is set in both branches because a recycled cell may still carry the
            // other color.
            if (!pointEarId.equals(contentList.get(position))) {
                viewHolder.content.setBackgroundColor(Color.parseColor("#F4F4F4"));
            } else {
                viewHolder.content.setBackgroundColor(Color.parseColor("#D8E7FF"));
            }
            viewHolder.content.setText(contentList.get(position));
            return convertView;
        }

        public void setPointEarId(String pointEarId) {
            this.pointEarId = pointEarId;
        }

        class ViewHolder {
            TextView content;
        }
    }

    /**
     * List adapter for showUsualListDialog. Each row shows its text, a circle that is filled when
     * its flagList entry is 1, and an optional title label. flagList is shared with the dialog,
     * which changes it and then calls notifyDataSetChanged.
     */
    static class DialogListAdapter extends BaseAdapter {

        String itemTitleName;
        Context context;
        List<String> contentList = new ArrayList<>();
        ArrayList<Integer> flagList = new ArrayList<>();

        public DialogListAdapter(int housePosition, List<String> contentList, final Context context, ArrayList<Integer> flagList, String itemTitleName) {
            this.contentList = contentList;
            this.context = context;
            this.itemTitleName = itemTitleName;
            this.flagList = flagList;

            // The constructor resets the caller's flagList to one entry per row, 1 only at
            // housePosition: 4 rows with housePosition 2 give [0, 0, 1, 0].
            flagList.clear();
            for (int i = 0; i < contentList.size(); i++) {
                if (housePosition == i) {
                    flagList.add(1);
                } else {
                    flagList.add(0);
                }
            }
        }

        @Override
        public int getCount() {
            return contentList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_pighouse_dialog, null);

                holder.content = (TextView) convertView.findViewById(R.id.tv_contenttext);
                holder.ivCricle = (ImageView) convertView.findViewById(R.id.iv_cricle_housedialogitem);
                holder.linItem = (LinearLayout) convertView.findViewById(R.id.lin_item_pighouse_dialog);
                holder.tvItemTitle = (TextView) convertView.findViewById(R.id.tv_itemtitle);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //设置条目颜色交互
            if (position % 2 == 0) {
                // Even rows get the light gray background and odd rows white; both cases are set
                // because rows are recycled.
                holder.linItem.setBackgroundColor(context.getResources().getColor(R.color.colorLightGray));
            } else {
                holder.linItem.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }

            // A 0 flag draws the empty circle and any other value the filled one.
            if (flagList.get(position) == 0) {
                holder.ivCricle.setImageResource(R.mipmap.icon_pighouse_cricle_select);
            } else {
                holder.ivCricle.setImageResource(R.mipmap.icon_pighouse_cricle_selected);
            }

            // An empty or null itemTitleName hides the title; otherwise the same title appears on
            // every row.
            if (TextUtils.isEmpty(itemTitleName)) {
                holder.tvItemTitle.setVisibility(View.GONE);
            } else {
                holder.tvItemTitle.setVisibility(View.VISIBLE);
                holder.tvItemTitle.setText(itemTitleName);
            }

            holder.content.setText(contentList.get(position));
            return convertView;
        }

        class ViewHolder {
            TextView content;
            TextView tvItemTitle;
            ImageView ivCricle;
            LinearLayout linItem;
        }
    }
}
