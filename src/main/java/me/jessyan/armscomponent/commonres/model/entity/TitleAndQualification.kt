/*
 * Describes one title or qualification entry: its type, name, level and category, each as display
 * text plus a code, along with image strings and local image beans.
 */
package me.jessyan.armscomponent.commonres.model.entity

data class TitleAndQualification(var type: String = "",//1-评审职称,2-从业资格,3-登记评定执业资格
                                 var nameCode: String = "",//名称编号
                                 var nameStr: String = "",//名称
                                 var levelStr: String = "",//级别，职称:当type=1;登记：当type=3
                                 var levelCode: String = "",//级别code
                                 var postStr: String = "",//分类，登记：当type=3;
                                 var postCode: String = "",//类别名称code
                                 var images: MutableList<String> = mutableListOf(),
                                 var localImages: List<ImageBean> = mutableListOf()
)
