/*
 * Records each recoverable and each fatal SAX error as a message with line and column; warnings
 * are not recorded.
 */
package elvivel.edix.editor.modelo;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OuvinteDeErros extends IOuvinteDeErros {

  List<String> listaDeErros = new LinkedList<String>();

  @Override public void error(SAXParseException e) throws SAXException {
    listaDeErros.add("Erro na linha " + obterNumeroDaLinha(e) +
        ", coluna " + e.getColumnNumber() + ": " + e.getMessage());
  }

  private int obterNumeroDaLinha(SAXParseException e) {
    return e.getLineNumber() - 1;
  }

  @Override public void fatalError(SAXParseException e) throws SAXException {
    // It records the error instead of throwing, so the parse can continue past a fatal error when
    // the parser allows it.
    listaDeErros.add("Erro na linha " + obterNumeroDaLinha(e) +
        ", coluna " + e.getColumnNumber() + ": " + e.getMessage());
  }

  @Override public String[] obterErros() {
    return listaDeErros.toArray(new String[0]);
  }
}
