/*
 * Draws grouped-list headers for a city RecyclerView whose rows line up one-to-one with the cities
 * list, where each city carries a section string. getItemOffsets reserves a header-height gap
 * above the first row and above any row whose section differs from the previous row's. onDraw
 * paints a header band and the section text into each such gap. onDrawOver paints a pinned header
 * at the top of the list for the first visible row's section, and pushes it up as the next header
 * arrives. Colours and sizes come from theme attributes resolved in the constructor, and setCities
 * swaps the list that all three methods read.
 */
package me.jessyan.armscomponent.commonres.view.adapter.citypicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.PlaneCity;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private int sectionHeight;
    private int backgroundColor;
    private int sectionTextSize;
    private int sectionTextColor;

    private Paint backgroundPaint;
    private TextPaint textPaint;

    private List<PlaneCity> cities;
    private Rect textBounds;

    /**
     * The list is held as given, so positions in the adapter must index the same cities for the
     * headers to match the rows.
     */
    public SectionItemDecoration(Context context, List<PlaneCity> cities) {
        this.cities = cities;

        // One TypedValue is reused for all four lookups; each resolveAttribute call overwrites it
        // before its resourceId is read.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cpSectionBackground, typedValue, true);
        backgroundColor = context.getResources().getColor(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.cpSectionHeight, typedValue, true);
        sectionHeight = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.cpSectionTextSize, typedValue, true);
        sectionTextSize = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.cpSectionTextColor, typedValue, true);
        sectionTextColor = context.getResources().getColor(typedValue.resourceId);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(sectionTextSize);
        textPaint.setColor(sectionTextColor);
        textBounds = new Rect();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The layout position is used as the index into cities. Rows outside the list get no
        // header gap, and neither does any row when the list is null or empty.
        int position = params.getViewLayoutPosition();
        if (null == cities || cities.isEmpty() || position > cities.size() - 1 || position <= -1) {
            return;
        }
        if (position == 0) {
            outRect.set(0, sectionHeight, 0, 0);
        } else {
            // A null section never starts a header, and equal sections on neighbouring rows share
            // one header. For example, sections A, A, B give gaps at rows 0 and 2 only.
            if (null != cities.get(position).getSection() && !cities.get(position).getSection().equals(cities.get(position - 1).getSection())) {
                outRect.set(0, sectionHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Repeats the header decision of getItemOffsets, so bands are painted only where space was
        // reserved.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (null == cities || cities.isEmpty() || position > cities.size() - 1 || position <= -1) {
                continue;
            }
            if (position == 0) {
                drawSection(canvas, left, right, child, params, position);
            } else {
                if (null != cities.get(position).getSection() && !cities.get(position).getSection().equals(cities.get(position - 1).getSection())) {
                    drawSection(canvas, left, right, child, params, position);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; a negative result means no row is visible.
        int firstPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstPosition < 0) {
            return;
        }
        if (cities == null || cities.isEmpty()) {
            return;
        }
        String firstSection = cities.get(firstPosition).getSection();
        if (null == firstSection) {
            return;
        }
        View firstChild = parent.findViewHolderForLayoutPosition(firstPosition).itemView;
        boolean isRestore = false;
        // Push-up case: when the next row starts a new section and the first row's bottom edge is
        // above sectionHeight, the canvas moves up by the shortfall. Example: sectionHeight 40 and
        // a first row with top -30 and height 50 give a bottom of 20, so the pinned header shifts
        // up 20 px and the next header appears to push it out.
        if (firstPosition + 1 < cities.size()) {
            if (null != firstSection && !firstSection.equals(cities.get(firstPosition + 1).getSection()) && firstChild.getHeight() + firstChild.getTop() < sectionHeight) {
                isRestore = true;
                canvas.save();
                canvas.translate(0, firstChild.getHeight() + firstChild.getTop() - sectionHeight);
            }
        }

        // The pinned band sits at the list's top padding across the padded width; save and restore
        // around the translation keep the shift from reaching later drawing.
        canvas.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + sectionHeight, backgroundPaint);

        textPaint.getTextBounds(firstSection, 0, firstSection.length(), textBounds);
        // The baseline is computed from integer halves. With sectionHeight 40 and text bounds 14
        // high it lands 40 - (20 - 7) = 27 px below the top padding. The x position is the first
        // row's own left padding, which lines the text up with the row content.
        canvas.drawText(firstSection, firstChild.getPaddingLeft(), parent.getPaddingTop() + sectionHeight - (sectionHeight / 2 - textBounds.height() / 2), textPaint);

        if (isRestore) {
            canvas.restore();
        }
    }

    /**
     * Paints the band in the gap directly above the child, offset by its top margin, then draws
     * the section text with the same centring as the pinned header. A null section leaves a blank
     * band.
     */
    private void drawSection(Canvas canvas, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        canvas.drawRect(left, child.getTop() - params.topMargin - sectionHeight, right, child.getTop() - params.topMargin, backgroundPaint);
        if (null == cities.get(position).getSection()) {
            return;
        }
        textPaint.getTextBounds(cities.get(position).getSection(), 0, cities.get(position).getSection().length(), textBounds);//获取文字边框，计算垂直居中
        canvas.drawText(cities.get(position).getSection(), child.getPaddingLeft(), child.getTop() - params.topMargin - (sectionHeight / 2 - textBounds.height() / 2), textPaint);
    }

    /**
     * Only the reference changes; nothing here triggers a redraw.
     */
    public void setCities(List<PlaneCity> cities) {
        this.cities = cities;
    }
}
