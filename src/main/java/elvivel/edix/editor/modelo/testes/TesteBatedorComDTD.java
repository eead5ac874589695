/*
 * Tests the validator through anonymous subclasses that override run, validarModelo, the pause,
 * the parser factory and the listener, with mocks for the store, factory and parser. Thread tests
 * wait up to 500 ms on the test object for a notify from the validator thread. tearDown clears the
 * global options instance that a test set.
 */
package elvivel.edix.editor.modelo.testes;

import elvivel.edix.editor.controlador.comandos.testes.MockModelo;
import elvivel.edix.editor.modelo.BatedorComDTD;
import elvivel.edix.editor.modelo.IGuardadorDeErros;
import elvivel.edix.editor.modelo.IOuvinteDeErros;
import elvivel.edix.opcoes.controlador.testes.MockOpcoes;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;

import java.io.BufferedReader;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class TesteBatedorComDTD extends TestCase {

  private BatedorComDTD batedor;

  /**
   * Keeps only the last array passed to fixarErros.
   */
  private class NotificadorMock implements IGuardadorDeErros {
    public String[] erroRecebido = null;

    @Override public void fixarErros(String[] erros) {
      erroRecebido = erros;
    }
  }

  /**
   * Records that the feature was set and the parser built, and keeps the parser so a test can
   * inspect it.
   */
  private class ParserFactoryMock extends SAXParserFactory {
    public boolean fixouFeature;
    public boolean criouParser;
    public SAXParserMock parserMock;

    @Override public SAXParser newSAXParser()
        throws ParserConfigurationException, SAXException {
      criouParser = true;
      parserMock =  new SAXParserMock();
      return parserMock;
    }

    @Override
    public void setFeature(String name, boolean value)
        throws ParserConfigurationException, SAXNotRecognizedException,
        SAXNotSupportedException {
      // Fails the test if any other feature, or the value false, is set.
      Assert.assertEquals(BatedorComDTD.CONTINUAR_APOS_ERRO_FATAL, name);
      Assert.assertEquals(value, true);
      fixouFeature = true;
    }

    @Override public boolean getFeature(String name)
        throws ParserConfigurationException, SAXNotRecognizedException,
        SAXNotSupportedException {
      return true;
    }
  }

  /**
   * Captures the handler and the text instead of parsing them.
   */
  private class SAXParserMock extends SAXParser {

    public String texto;
    public DefaultHandler handler;

    public SAXParserMock() {

    }

    @Override public Parser getParser() throws SAXException {
      return null;
    }

    @Override public XMLReader getXMLReader() throws SAXException {
      return null;
    }

    @Override public boolean isNamespaceAware() {
      return false;
    }

    @Override public boolean isValidating() {
      return false;
    }

    @Override
    public void setProperty(String name, Object value)
        throws SAXNotRecognizedException, SAXNotSupportedException {

    }

    @Override
    public Object getProperty(String name)
        throws SAXNotRecognizedException, SAXNotSupportedException {
      return null;
    }

    @Override public void parse(InputSource is, DefaultHandler dh)
        throws SAXException, IOException {
      handler = dh;
      final BufferedReader leitor = new BufferedReader(is.getCharacterStream());
      texto = "";
      String proximaLinha;
      while ((proximaLinha = leitor.readLine()) != null) {
        // Appends a newline after every line, the last included, so the captured text ends with
        // one more newline than the input.
        texto += proximaLinha + "\n";
      }
    }
  }

  @Override protected void tearDown() throws Exception {
    // Resets the global options so one test's mock doesn't reach the next.
    OpcoesGlobal.fixarInstancia(null);
  }

  public void testeValidarModeloComODTDDoDixAcusaSoOElementoNaoDeclarado() {
    final MockOpcoes mockOpcoes = new MockOpcoes();
    // The tests run in target/, beside the dix folder at the root.
    mockOpcoes.caminhoDixAtual = "../dix";
    OpcoesGlobal.fixarInstancia(mockOpcoes);
    final MockModelo modelo = new MockModelo("<página nome=\"umNome\">\n</página>");
    final NotificadorMock notificador = new NotificadorMock();
    batedor = new BatedorComDTD(modelo, notificador) {
      // No background passes: only the calls below validate.
      @Override public void run() {
      }
    };

    // Uses the real validating parser and DTD; the default content must give no errors.
    batedor.validarModelo();
    assertEquals(0, notificador.erroRecebido.length);

    modelo.conteudo = "<página nome=\"umNome\">\n\n<x/>\n</página>";
    batedor.validarModelo();
    assertEquals(1, notificador.erroRecebido.length);
    assertTrue(notificador.erroRecebido[0].startsWith("Erro na linha 3, "));
  }

  public void testeConstrutorIniciaOParseamento() {
    final boolean[] passou = new boolean[] { false };
    // The override runs on the validator thread and wakes the waiting test; if 500 ms pass without
    // it, passou stays false.
    batedor = new BatedorComDTD(new MockModelo(), new NotificadorMock()) {
      @Override public void validarModelo() {
        passou[0] = true;
        synchronized (TesteBatedorComDTD.this) {
          TesteBatedorComDTD.this.notify();
        }
      }
    };
    synchronized (this) {
      try {
        TesteBatedorComDTD.this.wait(500);
      } catch (final InterruptedException e) {
      }
    }
    assertTrue(passou[0]);
  }

  public void testeConstrutorIniciaAAvaliacaoComUmaThreadDiferente() {
    final Thread threadAtual = Thread.currentThread();
    batedor = new BatedorComDTD(new MockModelo(), new NotificadorMock()) {
      @Override public void validarModelo() {
        // Runs on the validator thread and compares it with the thread that ran the constructor.
        Assert.assertNotSame(threadAtual, Thread.currentThread());
      }
    };
  }

  public void testeAoPararAThreadEMorta() {
    final Thread[] threadAtual = { null };
    batedor = new BatedorComDTD(new MockModelo(), new NotificadorMock()) {
      @Override public void validarModelo() {
        // Captures the validator thread so the test can check whether it is still alive.
        threadAtual[0] = Thread.currentThread();
        // avisa thread principal do teste pra continuar a execução
        synchronized (TesteBatedorComDTD.this) {
          TesteBatedorComDTD.this.notify();
        }
      }

      // Without a pause the passes run back to back, so the loop sees the cleared flag soon after
      // parar.
      @Override protected void fazerThreadDescansar() {
        // não descansa entre as validações
      }
    };
    synchronized (this) {
      try {
        TesteBatedorComDTD.this.wait(500);
      } catch (final InterruptedException e) {
      }
    }
    assertTrue(threadAtual[0].isAlive());
    // The loop checks the flag before each pass, so run is expected to have returned by the end of
    // the 50 ms wait.
    batedor.parar();
    try {
      Thread.sleep(50);
    } catch (final InterruptedException e) {
      // espera um pouco apenas pra dar tempo de terminar a thread.
    }
    assertFalse(threadAtual[0].isAlive());
  }

  public void testeObterDocumentoDoModeloRetornaComInformacaoDeTipoCorreta() {
    final String conteudo = "<página></página>";
    // Built the same way as the code, from whatever options instance is current.
    final String cabecalho = "<!DOCTYPE página SYSTEM " + "\"" +
        OpcoesGlobal.obterInstancia().obterCaminhoDoDix() + "/dtd/pagina.dtd\">\n";
    batedor = new BatedorComDTD(new MockModelo(conteudo), new NotificadorMock());
    assertEquals(cabecalho + "<página></página>", batedor.obterDocumentoDoModelo());
  }

  public void testeValidarModeloCriaOParser() {
    final ParserFactoryMock parserFactoryMock = new ParserFactoryMock();
    final String[] erroEsperado = new String[0];
    final IOuvinteDeErros ouvinte = new IOuvinteDeErros() {
      @Override public String[] obterErros() {
        return erroEsperado;
      }
    };
    final NotificadorMock notificador = new NotificadorMock();
    batedor = new BatedorComDTD(new MockModelo("<página></página>"), notificador) {
      @Override protected SAXParserFactory obterFabricaDeParser() {
        return parserFactoryMock;
      }

      @Override protected IOuvinteDeErros obterOuvinteDeErros() {
        return ouvinte;
      }
    };
    // Asks the background loop to end; the assertions check the direct call below.
    batedor.parar();

    batedor.validarModelo();

    assertTrue(parserFactoryMock.fixouFeature);
    assertTrue(parserFactoryMock.criouParser);
    final SAXParserMock parser = parserFactoryMock.parserMock;
    // The listener from obterOuvinteDeErros reaches the parser unchanged.
    assertSame(ouvinte, parser.handler);
    // The extra newline comes from the mock, which appends one after the last line.
    assertEquals(batedor.obterDocumentoDoModelo() + "\n", parser.texto);
    // The listener's array is passed to the store as the same object.
    assertSame(notificador.erroRecebido, erroEsperado);
  }

}
