package peldara.Espresso;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

/*
 * OutputRedirector
 *
 * An output of a bean. The builder joins it to a public method of another bean, and invoke
 * calls that method. The signature is the return type, then the parameter types,
 * comma-separated: "void java.lang.Integer, java.util.Vector".
 *
 * Saved with its bean, so it keeps the target and the method's name, not a Method.
 */
public class OutputRedirector implements Serializable {

    String signature;
    String description;

    Object target = null;
    String methodName = null;

    public OutputRedirector(String theSignature, String theDescription) {

        signature = theSignature;
        description = theDescription;

    }

    /**
     * Joins this output to the target's public method of that name whose parameter types are
     * the signature's.
     */
    public void connect(Object theTarget, String theMethodName) {

        target = theTarget;
        methodName = theMethodName;

    }

    /**
     * Calls the joined method with the parameters (null: none) and returns its result. Not
     * connected, it does nothing. A failure is printed and gives null.
     */
    public Object invoke(Object[] theParams) {

        if(target == null) {
            return null;
        }

        try {

            // The parameter types follow the return type
            int space = signature.indexOf(' ');
            String types = (space < 0) ? "" : signature.substring(space + 1);
            StringTokenizer tokens = new StringTokenizer(types, ", ");
            Class[] paramTypes = new Class[tokens.countTokens()];
            for(int i=0; i < paramTypes.length; i++) {
                paramTypes[i] = Class.forName(tokens.nextToken());
            }

            Method aMethod = target.getClass().getMethod(methodName, paramTypes);
            return aMethod.invoke(target, theParams);

        }

        catch(InvocationTargetException e) {
            System.out.println(e.getTargetException());
        }
        catch(Exception e) {
            System.out.println(e);
        }

        return null;

    }

}
