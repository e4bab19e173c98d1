// The example: prints the type system's name, then parses and validates each XML file given.
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import schemaorg_apache_xmlbeans.system.s51D8B88636A42E1D8BBFB1E3B93B0F4D.TypeSystemHolder;

public class Validate {
    public static void main(String[] args) throws Exception {
        // Reading this static field loads the holder class, whose initialization builds the
        // compiled type system.
        SchemaTypeSystem typeSystem = TypeSystemHolder.typeSystem;
        System.out.println("Type system: " + typeSystem.getName());
        for (String file : args) {
            // Parsing does not check the schema, so a file that breaks it still parses here and
            // only the validate call below reports it.
            XmlObject document = typeSystem.parse(new File(file), null, null);
            List<XmlError> errors = new ArrayList<XmlError>();
            // Validation adds each error it finds to the list through the listener option, while
            // the boolean gives the overall verdict.
            boolean valid = document.validate(new XmlOptions().setErrorListener(errors));
            System.out.println(file + ": " + document.schemaType() + (valid ? " is valid" : " is not valid"));
            // Each collected error is printed on its own indented line under the file's verdict.
            for (XmlError error : errors) {
                System.out.println("  " + error);
            }
        }
    }
}
