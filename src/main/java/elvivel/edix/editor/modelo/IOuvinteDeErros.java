/*
 * SAX handler that also returns the error messages it collected.
 */
package elvivel.edix.editor.modelo;

import org.xml.sax.helpers.DefaultHandler;

public abstract class IOuvinteDeErros extends DefaultHandler {

  public abstract String[] obterErros();
}
