/*
 * Shows a two-level LinkagePicker for choosing an application category and its sub-type, tinted
 * with the color ViewUtils gives for the city. The first column offers three categories, and the
 * second column lists two sub-types for the selected category. The picked strings go to the
 * caller's OnStringPickListener.
 */
package me.jessyan.armscomponent.commonres.utils

import android.app.Activity
import android.content.Context
import com.jess.arms.utils.ArmsUtils
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker

object IdentificationUtil {


    /**
     * 选择申请认证类型
     * @param context
     * @param onPickListener
     */
    fun showSubApplyType(
            context: Context,
            city: String,
            onPickListener: LinkagePicker.OnStringPickListener
    ) {

        val provider1: LinkagePicker.DataProvider = object : LinkagePicker.DataProvider() {
            override fun provideFirstData(): MutableList<String> {
                val list: MutableList<String> = ArrayList()
                list.add("全职人员")
                list.add("创业人员")
                list.add("柔性引进人员")
                return list
            }

            // Indexes follow the first column's order, 0 to 2; any other index yields an empty
            // list.
            override fun provideSecondData(firstIndex: Int): MutableList<String> {
                var cities: MutableList<String>
                cities = ArrayList()
                when (firstIndex) {
                    0 -> {
                        cities.add("全职工作人员")
                        cities.add("视同为全职工作人员")
                    }
                    1 -> {
                        cities.add("全职创业人员")
                        cities.add("视同为全职创业人员")
                    }
                    2 -> {
                        cities.add("柔性创业人员")
                        cities.add("柔性工作人员")
                    }
                }
                return cities
            }


            override fun provideThirdData(firstIndex: Int, secondIndex: Int): MutableList<String> {
                return ArrayList()
            }

            // Marks the picker as two-level, which matches provideThirdData returning an empty
            // list.
            override fun isOnlyTwo(): Boolean {
                return true
            }
        }
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        val picker = LinkagePicker(context as Activity, provider1)
        picker.setLabelClickable(true)
        picker.showBottomLabel(true)
        // Preselects the first category and its first sub-type.
        picker.setSelectedIndex(0, 0)
        picker.setOnStringPickListener(onPickListener)
        // The same city color is looked up for the top line, the labels and the cancel text.
        picker.setTopLineColor(
                ArmsUtils.getColor(
                        context,
                        ViewUtils.getCityColor(city)
                )
        )
        picker.setLabelTextColor(
                ArmsUtils.getColor(
                        context,
                        ViewUtils.getCityColor(city)
                )
        )
        picker.setCancelTextColor(ArmsUtils.getColor(context, ViewUtils.getCityColor(city)))
        picker.show()
    }
}
