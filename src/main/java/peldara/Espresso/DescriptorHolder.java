package peldara.Espresso;

import java.beans.PropertyDescriptor;

/*
 * DescriptorHolder
 *
 * A property as the property window shows it: the bean that holds it and its descriptor.
 */
public class DescriptorHolder {

    Object bean;
    PropertyDescriptor descriptor;

    public DescriptorHolder(Object theBean, PropertyDescriptor theDescriptor) {

        bean = theBean;
        descriptor = theDescriptor;

    }

    public PropertyDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Reads the property through its read method. A failure is printed and gives null.
     */
    public Object getValue() {

        try {
            return descriptor.getReadMethod().invoke(bean, (Object[]) null);
        }
        catch(Exception e) {
            System.out.println(e);
            return null;
        }

    }

}
