/*
 * Checks that the holder's static field yields the compiled note type system, and that
 * initializing the holder fails with a specific message when its dependencies are absent. The
 * failure tests load the holder afresh in URLClassLoaders with a null parent, so the copy already
 * initialized for this test is not reused. location supplies the code URLs for those loaders, and
 * initializationFailure forces static initialization and returns the message of the error's cause.
 */
package schemaorg_apache_xmlbeans.system.s51D8B88636A42E1D8BBFB1E3B93B0F4D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlBeans;
import org.junit.Test;

public class TypeSystemHolderTest {
    private static final String NS = "urn:example:note";

    @Test
    public void loadsTheCompiledTypeSystemAndValidatesAgainstIt() throws Exception {
        SchemaTypeSystem typeSystem = TypeSystemHolder.typeSystem;
        assertEquals("schemaorg_apache_xmlbeans.system.s51D8B88636A42E1D8BBFB1E3B93B0F4D", typeSystem.getName());
        assertNotNull(typeSystem.findElement(new QName(NS, "note")));
        assertNotNull(typeSystem.findType(new QName(NS, "noteType")));
        assertTrue(typeSystem.parse("<note xmlns='" + NS + "' id='1'><body>hi</body></note>", null, null).validate());
        // An empty note parses but fails validation, so the schema needs content such as body.
        assertFalse(typeSystem.parse("<note xmlns='" + NS + "' id='1'/>", null, null).validate());
    }

    @Test
    public void withoutXmlBeansAsksForXbeanJar() {
        // Only the holder's own code location is visible, and the null parent cuts off the class
        // path, so XmlBeans classes cannot load.
        String message = initializationFailure(new URLClassLoader(new URL[] {location(TypeSystemHolder.class)}, null));
        assertTrue(message, message.endsWith(": make sure xbean.jar is on the classpath."));
    }

    @Test
    public void withoutItsXsbFilesAsksForTheXbeanJarVersion() {
        URL[] urls = {location(TypeSystemHolder.class), location(XmlBeans.class)};
        // Sees both the holder and XmlBeans but hides every .xsb resource, so the type system's
        // binary files cannot be found.
        ClassLoader hidingXsb = new URLClassLoader(urls, null) {
            @Override
            public URL findResource(String name) {
                return name.endsWith(".xsb") ? null : super.findResource(name);
            }
        };
        String message = initializationFailure(hidingXsb);
        assertTrue(message, message.startsWith("Could not instantiate SchemaTypeSystemImpl ("));
        assertTrue(message, message.endsWith("): is the version of xbean.jar correct?"));
    }

    /** Initializes the holder afresh in the given class loader and returns why that failed. */
    private static String initializationFailure(ClassLoader loader) {
        // Initializing through Class.forName wraps the static initializer's exception in
        // ExceptionInInitializerError, and the message checked is that of the wrapped cause.
        return assertThrows(ExceptionInInitializerError.class,
                () -> Class.forName(TypeSystemHolder.class.getName(), true, loader)).getCause().getMessage();
    }

    /**
     * Gives the jar or class directory from which the class was loaded.
     */
    private static URL location(Class<?> c) {
        return c.getProtectionDomain().getCodeSource().getLocation();
    }
}
