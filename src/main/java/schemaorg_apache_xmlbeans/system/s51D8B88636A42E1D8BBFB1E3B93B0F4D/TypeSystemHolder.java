/*
 * Exposes one schema type system, built once when the class initializes by reflectively
 * constructing the XMLBeans implementation class with this holder class as its argument. The
 * loader caches Class objects in static fields, filling them through classForName, and turns any
 * lookup or construction failure into an unchecked error.
 */
package schemaorg_apache_xmlbeans.system.s51D8B88636A42E1D8BBFB1E3B93B0F4D;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    // Class references resolved on first use
    static Class holderClass;
    static Class classClass;
    /**
     * Set during class initialization, so a failure in loadTypeSystem surfaces as an
     * ExceptionInInitializerError and leaves the class unusable.
     */
    public static final SchemaTypeSystem typeSystem = TypeSystemHolder.loadTypeSystem();

    private TypeSystemHolder() {
    }

    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            // Loads and initializes the implementation through this holder's own class loader, so
            // it resolves from the same classpath as the holder.
            Class<?> c = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (holderClass == null ? (holderClass = TypeSystemHolder.classForName("schemaorg_apache_xmlbeans.system.s51D8B88636A42E1D8BBFB1E3B93B0F4D.TypeSystemHolder")) : holderClass).getClassLoader());
            // Picks the constructor that takes a single Class and passes TypeSystemHolder itself.
            return (SchemaTypeSystem)c.getConstructor(classClass == null ? (classClass = TypeSystemHolder.classForName("java.lang.Class")) : classClass).newInstance(holderClass == null ? (holderClass = TypeSystemHolder.classForName("schemaorg_apache_xmlbeans.system.s51D8B88636A42E1D8BBFB1E3B93B0F4D.TypeSystemHolder")) : holderClass);
        }
        catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e) {
            // Other reflective failures land here, such as a missing constructor or one that
            // throws.
            throw new RuntimeException(new StringBuffer().append("Could not instantiate SchemaTypeSystemImpl (").append(e.toString()).append("): is the version of xbean.jar correct?").toString(), e);
        }
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            // Rethrown as an Error that carries the original cause, so callers need no
            // checked-exception handling.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }
}
