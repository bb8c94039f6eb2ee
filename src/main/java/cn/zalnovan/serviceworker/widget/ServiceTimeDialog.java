package cn.zalnovan.serviceworker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.databinding.PickerviewCustomTimeBinding;

import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 选择上门时间: a bottom dialog on pickerview_custom_time with three wheels, the day (today and
 * the next six days), the hour (8 to 20 o'clock) and the minute (00 or 30). Today offers only the
 * hours still to come. "完成" hands "yyyy-MM-dd HH:mm" to the listener.
 */
public class ServiceTimeDialog {
    private static final int FIRST_HOUR = 8;
    private static final int LAST_HOUR = 20;
    private static final String[] MINUTES = {"00", "30"};

    public interface ISeleteDataListener {
        void seleteData(String s);
    }

    private final List<String> days = new ArrayList<>();
    /**
     * The first hour that today still offers, or -1 when the list starts with tomorrow.
     */
    private int todayFirstHour = -1;

    public void initOptionPicker(Context context, final ISeleteDataListener listener) {
        final PickerviewCustomTimeBinding binding = PickerviewCustomTimeBinding.inflate(LayoutInflater.from(context));
        Calendar calendar = Calendar.getInstance();
        int nextHour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (nextHour <= LAST_HOUR) {
            todayFirstHour = Math.max(nextHour, FIRST_HOUR);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<String> minutes = new ArrayList<>();
        for (String m : MINUTES) {
            minutes.add(m + "分");
        }
        binding.options1.setItems(days);
        binding.options2.setItems(hours(0));
        binding.options3.setItems(minutes);
        binding.options1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                binding.options2.setItems(hours(index));
            }
        });

        final BaseDialog dialog = new BaseDialog.Builder(context)
                .setContentView(binding.getRoot())
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.DialogBottomAnim)
                .create();
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int day = binding.options1.getCurrentItem();
                int hour = firstHour(day) + binding.options2.getCurrentItem();
                String minute = MINUTES[binding.options3.getCurrentItem()];
                dialog.dismiss();
                listener.seleteData(days.get(day) + " " + String.format(Locale.CHINA, "%02d", hour) + ":" + minute);
            }
        });
        dialog.show();
    }

    private int firstHour(int day) {
        return day == 0 && todayFirstHour >= 0 ? todayFirstHour : FIRST_HOUR;
    }

    private List<String> hours(int day) {
        List<String> list = new ArrayList<>();
        for (int h = firstHour(day); h <= LAST_HOUR; h++) {
            list.add(String.format(Locale.CHINA, "%02d时", h));
        }
        return list;
    }
}
