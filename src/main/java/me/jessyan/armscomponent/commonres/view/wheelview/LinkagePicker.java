package me.jessyan.armscomponent.commonres.view.wheelview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.wheelview.LinkageFirst;
import me.jessyan.armscomponent.commonres.model.entity.wheelview.LinkageSecond;
import me.jessyan.armscomponent.commonres.model.entity.wheelview.WheelItem;

/**
 * Two or three linked wheels: the second wheel lists what the provider gives for the first
 * wheel's item, the third what it gives for the first two. Submit reports the picked items (and
 * their names to an OnStringPickListener).
 */
public class LinkagePicker<Fst, Snd, Trd> extends WheelPicker {
    protected Provider<Fst, Snd, Trd> provider;
    protected int selectedFirstIndex;
    protected int selectedSecondIndex;
    protected int selectedThirdIndex;
    protected boolean hideFirstLevel;
    protected boolean hideThirdLevel;
    private boolean showBottomLabel;
    private boolean labelClickable;
    private OnPickListener<Fst, Snd, Trd> onPickListener;
    private OnStringPickListener onStringPickListener;

    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;
    private TextView bottomLabel;
    private List<Fst> firstList = new ArrayList<>();
    private List<Snd> secondList = new ArrayList<>();
    private List<Trd> thirdList = new ArrayList<>();

    public LinkagePicker(Activity activity, Provider<Fst, Snd, Trd> provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        setSelectedIndex(firstIndex, secondIndex, 0);
    }

    public void setSelectedIndex(int firstIndex, int secondIndex, int thirdIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
        selectedThirdIndex = thirdIndex;
    }

    public void setOnPickListener(OnPickListener<Fst, Snd, Trd> onPickListener) {
        this.onPickListener = onPickListener;
    }

    public void setOnStringPickListener(OnStringPickListener onStringPickListener) {
        this.onStringPickListener = onStringPickListener;
    }

    /** Shows only the first two wheels even when the provider has a third level. */
    public void setHideThirdLevel(boolean hideThirdLevel) {
        this.hideThirdLevel = hideThirdLevel;
    }

    /** Shows the picked names as a line under the wheels. */
    public void showBottomLabel(boolean show) {
        this.showBottomLabel = show;
    }

    /** A tap on the bottom label submits, like the submit button. */
    public void setLabelClickable(boolean clickable) {
        this.labelClickable = clickable;
    }

    private boolean hasThird() {
        return !provider.isOnlyTwo() && !hideThirdLevel;
    }

    protected static String nameOf(Object item) {
        if (item instanceof WheelItem) {
            return ((WheelItem) item).getName();
        }
        return item == null ? "" : item.toString();
    }

    private static <T> List<String> names(List<T> items) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(nameOf(item));
        }
        return names;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    private static int clamp(int index, List<?> list) {
        return list.isEmpty() ? -1 : Math.max(0, Math.min(index, list.size() - 1));
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = createWheelRow();
        firstWheel = createWheel();
        secondWheel = createWheel();
        thirdWheel = createWheel();
        if (!hideFirstLevel) {
            row.addView(firstWheel, wheelParams());
        }
        row.addView(secondWheel, wheelParams());
        if (hasThird()) {
            row.addView(thirdWheel, wheelParams());
        }
        layout.addView(row);
        bottomLabel = createLabel("");
        bottomLabel.setPadding(0, 0, 0, dp2px(10));
        bottomLabel.setVisibility(showBottomLabel ? View.VISIBLE : View.GONE);
        if (labelClickable) {
            bottomLabel.setOnClickListener(v -> {
                dismiss();
                onSubmit();
            });
        }
        layout.addView(bottomLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bottomLabel.setGravity(Gravity.CENTER);

        firstList = new ArrayList<>(orEmpty(provider.initFirstData()));
        selectedFirstIndex = clamp(selectedFirstIndex, firstList);
        setWheelItems(firstWheel, names(firstList), selectedFirstIndex);
        fillSecond(selectedSecondIndex, selectedThirdIndex);

        firstWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedFirstIndex = firstList.isEmpty() ? -1 : newVal;
            fillSecond(0, 0);
        });
        secondWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedSecondIndex = secondList.isEmpty() ? -1 : newVal;
            fillThird(0);
        });
        thirdWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedThirdIndex = thirdList.isEmpty() ? -1 : newVal;
            updateLabel();
        });
        return layout;
    }

    private void fillSecond(int secondIndex, int thirdIndex) {
        Fst first = getSelectedFirstItem(); // an item that knows its children gives them; else the provider by index
        boolean known = first instanceof LinkageFirst && !(provider instanceof DataProvider);
        secondList = selectedFirstIndex < 0 ? new ArrayList<>() : new ArrayList<>(orEmpty(known
                ? ((LinkageFirst<Snd>) first).getSeconds() : provider.linkageSecondData(selectedFirstIndex)));
        selectedSecondIndex = clamp(secondIndex, secondList);
        setWheelItems(secondWheel, names(secondList), selectedSecondIndex);
        fillThird(thirdIndex);
    }

    private void fillThird(int thirdIndex) {
        thirdList = !hasThird() || selectedSecondIndex < 0 ? new ArrayList<>()
                : new ArrayList<>(orEmpty(provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex)));
        selectedThirdIndex = clamp(thirdIndex, thirdList);
        setWheelItems(thirdWheel, names(thirdList), selectedThirdIndex);
        updateLabel();
    }

    private void updateLabel() {
        if (bottomLabel != null) {
            String text = nameOf(getSelectedFirstItem()) + " " + nameOf(getSelectedSecondItem());
            if (hasThird()) {
                text += " " + nameOf(getSelectedThirdItem());
            }
            bottomLabel.setText(text.trim());
        }
    }

    public Fst getSelectedFirstItem() {
        return selectedFirstIndex < 0 || selectedFirstIndex >= firstList.size() ? null : firstList.get(selectedFirstIndex);
    }

    public Snd getSelectedSecondItem() {
        return selectedSecondIndex < 0 || selectedSecondIndex >= secondList.size() ? null : secondList.get(selectedSecondIndex);
    }

    public Trd getSelectedThirdItem() {
        return selectedThirdIndex < 0 || selectedThirdIndex >= thirdList.size() ? null : thirdList.get(selectedThirdIndex);
    }

    @Override
    public void onSubmit() {
        Fst first = getSelectedFirstItem();
        Snd second = getSelectedSecondItem();
        Trd third = hasThird() ? getSelectedThirdItem() : null;
        if (onPickListener != null) {
            onPickListener.onPicked(first, second, third);
        }
        if (onStringPickListener != null) {
            String thirdName = third == null ? null : nameOf(third);
            onStringPickListener.onPicked(nameOf(first), nameOf(second), TextUtils.isEmpty(thirdName) ? null : thirdName);
        }
    }

    /** The data of the wheels, as items that know their children. */
    public interface Provider<Fst, Snd, Trd> {
        /** Whether there are only two levels. */
        boolean isOnlyTwo();

        List<Fst> initFirstData();

        List<Snd> linkageSecondData(int firstIndex);

        List<Trd> linkageThirdData(int firstIndex, int secondIndex);
    }

    /** The data of the wheels as plain texts. */
    public abstract static class DataProvider implements Provider<StringItem, StringItem, String> {
        public abstract List<String> provideFirstData();

        public abstract List<String> provideSecondData(int firstIndex);

        public abstract List<String> provideThirdData(int firstIndex, int secondIndex);

        private static List<StringItem> wrap(List<String> texts) {
            List<StringItem> items = new ArrayList<>();
            for (String text : orEmpty(texts)) {
                items.add(new StringItem(text));
            }
            return items;
        }

        @Override
        public List<StringItem> initFirstData() {
            return wrap(provideFirstData());
        }

        @Override
        public List<StringItem> linkageSecondData(int firstIndex) {
            return wrap(provideSecondData(firstIndex));
        }

        @Override
        public List<String> linkageThirdData(int firstIndex, int secondIndex) {
            return provideThirdData(firstIndex, secondIndex);
        }
    }

    /** A text item of a DataProvider, at the first or second level. */
    public static class StringItem implements LinkageFirst<StringItem>, LinkageSecond<String> {
        private final String name;

        public StringItem(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Object getId() {
            return name;
        }

        @Override
        public List<StringItem> getSeconds() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getThirds() {
            return Collections.emptyList();
        }
    }

    public interface OnPickListener<Fst, Snd, Trd> {
        void onPicked(Fst first, Snd second, Trd third);
    }

    /** Told the names of the picked items; third is null with two levels. */
    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }
}
