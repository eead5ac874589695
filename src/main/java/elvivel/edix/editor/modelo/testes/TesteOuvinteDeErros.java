/*
 * Checks that OuvinteDeErros takes SAX parse exceptions through error and fatalError, formats each
 * as a message, and keeps them in arrival order in obterErros. The reported line is one less than
 * the exception's line number, while the column passes through unchanged.
 */
package elvivel.edix.editor.modelo.testes;

import elvivel.edix.editor.modelo.OuvinteDeErros;

import junit.framework.TestCase;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TesteOuvinteDeErros extends TestCase
{
    OuvinteDeErros ouvinteDeErros;

    protected void setUp() throws Exception
    {
        ouvinteDeErros = new OuvinteDeErros();
    }

    public void testeQuandoOcorreErroNormalEleÉAdicionadoAosErros() throws SAXException
    {
        ouvinteDeErros.error(new SAXParseException("mensagem de erro", "", "", 5, 6));
        assertEquals("Erro na linha 4, coluna 6: mensagem de erro", ouvinteDeErros.obterErros()[0]);
    }

    public void testeQuandoOcorreErroFatalEleÉAdicionadoAosErros() throws SAXException
    {
        ouvinteDeErros.fatalError(new SAXParseException("mensagem de erro", "", "", 7, 4));
        assertEquals("Erro na linha 6, coluna 4: mensagem de erro", ouvinteDeErros.obterErros()[0]);
    }

    public void testeErrosSeAcumulam() throws SAXException
    {
        ouvinteDeErros.error(new SAXParseException("mensagem de erro", "", "", 5, 6));
        // The second error lands at index 1, after the first, so new errors are appended rather
        // than replacing earlier ones.
        ouvinteDeErros.error(new SAXParseException("outro erro", "", "", 4, 2));

        assertEquals("Erro na linha 4, coluna 6: mensagem de erro", ouvinteDeErros.obterErros()[0]);
        assertEquals("Erro na linha 3, coluna 2: outro erro", ouvinteDeErros.obterErros()[1]);
    }
}
