/*
 * Gives serializable beans a reflective toString that prints one name=value line for each
 * collected field. Fields come from the runtime class itself at any access level, plus the public
 * or protected fields of each superclass up to Object.
 */
package me.jessyan.armscomponent.commonres.model.entity.wheelview;

import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JavaBean implements Serializable {

    private static final long serialVersionUID = -6111323241670458039L;

    @Override
    public String toString() {
        List<Field> fieldList = new ArrayList<Field>();

        // Starts from the runtime subclass rather than JavaBean, so that subclass's own private
        // fields are printed too.
        Class clazz = this.getClass();

        fieldList.addAll(Arrays.asList(clazz.getDeclaredFields()));
        StringBuilder result = new StringBuilder();
        // Each pass moves up one level, and the loop ends at Object, which declares no fields.
        // Example: for a direct subclass, the passes visit JavaBean, where the private
        // serialVersionUID is skipped, then Object, then exit.
        while (true) {
            // 到达父类Object时退出
            if (clazz == Object.class) {
                break;
            }
            // 得到父类,然后收集父类中public或protected的字段
            clazz = clazz.getSuperclass();
            Field[] superFields = clazz.getDeclaredFields();
            for (Field field : superFields) {
                int modifier = field.getModifiers();
                if (Modifier.isPublic(modifier) || Modifier.isProtected(modifier)) {
                    fieldList.add(field);
                }
            }
        }

        for (Field f : fieldList.toArray(new Field[fieldList.size()])) {
            String name = f.getName();
            try {
                // setAccessible lets private fields be read. A field whose read still throws
                // IllegalAccessException is logged and left out, and the rest still print.
                f.setAccessible(true);
                Object o = f.get(this);
                // A null value appends the text null. Each entry ends with a newline, so an object
                // with no collected fields yields an empty string.
                result.append(name).append("=").append(o).append("\n");
            } catch (IllegalAccessException e) {
                Logger.e(e, "");
            }
        }

        return result.toString();
    }
}
