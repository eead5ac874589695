/*
 * Validates the model's text against a DTD on a daemon thread that the constructor starts, and
 * hands each pass's error messages to an IGuardadorDeErros. A pass puts a DOCTYPE line first,
 * parses with a validating SAX parser built once, and collects errors in a fresh listener. Passes
 * repeat about once a second until parar is called.
 */
package elvivel.edix.editor.modelo;

import elvivel.edix.opcoes.modelo.OpcoesGlobal;

import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BatedorComDTD implements Runnable {
  /**
   * Xerces feature that keeps parsing after a fatal error, so one pass can report several errors.
   */
  public static final String CONTINUAR_APOS_ERRO_FATAL =  "http://apache.org/xml/features/continue-after-fatal-error";

  // lido pela thread de validação e alterado por outras threads
  private volatile boolean continuar = true;
  private final IModelo modelo;
  private SAXParser parser;
  private final IGuardadorDeErros notificador;

  public BatedorComDTD(IModelo modelo, IGuardadorDeErros notificador) {
    this.modelo = modelo;
    this.notificador = notificador;
    // The thread starts in the constructor, and overrides in a subclass already apply to its first
    // pass; as a daemon, the thread doesn't keep the JVM alive.
    final Thread thread = new Thread(this, "validador");
    thread.setDaemon(true);
    thread.start();
  }

  @Override public void run() {
    // The flag is checked only here, so after parar the loop still finishes the current pass and
    // pause.
    while (continuar) {
      validarModelo();
      fazerThreadDescansar();
    }
  }

  protected void fazerThreadDescansar() {
    try {
      Thread.sleep(1000);
    } catch (final InterruptedException e) {
      // acorda a thread e continua o loop
    }
  }

  public void parar() {
    continuar = false;
  }

  public void validarModelo() {
    final SAXParser parser = obterParser();
    try {
      final String documento = obterDocumentoDoModelo();
      final IOuvinteDeErros ouvinteDeErros =
          obterOuvinteDeErros();
      parser.parse(new InputSource(new StringReader(documento)), ouvinteDeErros);
      notificador.fixarErros(ouvinteDeErros.obterErros());
    } catch (final Exception e) {
      // Any failure the listener doesn't absorb becomes a one-element array, so the store is
      // called once per pass.
      notificador.fixarErros(new String[] { "Erro: " + e.getMessage() });
    }
  }

  protected IOuvinteDeErros obterOuvinteDeErros() {
    return new OuvinteDeErros();
  }

  private SAXParser obterParser() {
    // On a configuration failure parser stays null, and the next call tries again.
    if (parser == null) {
      final SAXParserFactory factory = obterFabricaDeParser();
      try {
        factory.setFeature(CONTINUAR_APOS_ERRO_FATAL, true);
        factory.setValidating(true);
        parser = factory.newSAXParser();
      } catch (final ParserConfigurationException e) {
        e.printStackTrace();
      } catch (final SAXException e) {
        e.printStackTrace();
      }
    }
    return parser;
  }

  protected SAXParserFactory obterFabricaDeParser() {
    return SAXParserFactory.newInstance();
  }

  public String obterDocumentoDoModelo() {
    final String cabecalho = "<!DOCTYPE página SYSTEM " + "\"" +
        OpcoesGlobal.obterInstancia().obterCaminhoDoDix() + "/dtd/pagina.dtd\">\n";
    return cabecalho + modelo.obterConteudo();
  }
}
