/*
 * Holds the editor's text, its file and a modified flag, and serves as its own error store for the
 * DTD validator. A save writes a two-line XML header before the text, and a load skips those two
 * lines. Loads, resets and new errors are announced to observers with AcoesDoEditor values.
 */
package elvivel.edix.editor.modelo;

import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.INotificador;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class Modelo implements IModelo, IGuardadorDeErros {

  private String conteudo;
  private boolean modificado;
  private File arquivo;
  private List<INotificador<AcoesDoEditor>> listaDeObservadores = new ArrayList<INotificador<AcoesDoEditor>>(5);
  /**
   * Null until the first validation pass calls fixarErros.
   */
  private String[] erros;

  public Modelo() {
    // No observer can be registered yet, so this first notification reaches nobody.
    resetar();
  }

  public void iniciarVerificacaoComODTD() {
    // Passes itself as both model and error store; the constructor starts the thread, which then
    // calls fixarErros on that thread about once a second.
    new BatedorComDTD(this, this);
  }

  public void cadastrarObservador(INotificador<AcoesDoEditor> observador) {
    listaDeObservadores.add(observador);
  }

  public boolean possuiArquivoAssociado() {
    return arquivo != null;
  }

  /**
   * Writes exactly two header lines before the content. carregarConteudoDoArquivo skips exactly
   * two. An IOException is thrown again as UncheckedIOException, and modificado stays unchanged.
   */
  public void escreverNoArquivo() {
    assert !arquivo.isDirectory() : "Não se pode salvar em um diretório";
    try {
      // Worked out before the file is opened, so a missing Dix path leaves the file untouched.
      final URI raizDoDix =
          new File(OpcoesGlobal.obterInstancia().obterCaminhoDoDix()).toURI();
      // File.toURI ends with a slash when the path is an existing directory, so a URI ending in
      // dix/ gets transformacao/dix.xml appended after it.
      final URI transformacaoDoDix = raizDoDix.resolve("transformacao/dix.xml");
      final PrintStream escritor =
          new PrintStream(new FileOutputStream(arquivo), false, "utf8");
      escritor.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
      escritor.println("<?xml-stylesheet type=\"text/xsl\" href=\"" +
          transformacaoDoDix + "\"?>");
      // print, not println, adds no newline after the text, which matches the loader: it joins
      // lines without a trailing newline.
      escritor.print(conteudo);
      escritor.flush();
      escritor.close();
      modificado = false;
    } catch (final IOException e) {
      throw new UncheckedIOException(e.getMessage(), e);
    }
  }

  public void fixarArquivo(File arquivo) {
    this.arquivo = arquivo;
  }

  public void carregarConteudoDoArquivo() {
    assert possuiArquivoAssociado() :
        "Modelo deve possui arquivo associado pra poder carregar";
    assert arquivo.exists() : "Arquivo não existe";
    // The reader is closed however the load ends.
    try (final BufferedReader leitor =
          new BufferedReader(new InputStreamReader(new FileInputStream(arquivo), "utf8"))) {
      leitor.readLine(); // desconsiderar declaração xml
      leitor.readLine(); // e folha de estilo
      // From here a read failure leaves the lines read so far in conteudo, and the empty catch
      // ends the load without notifying or clearing modificado.
      conteudo = "";
      String proximaLinhaValida = leitor.readLine();
      while (proximaLinhaValida != null) {
        // Lines are joined by a newline only between them, so the lines <página> and </página>
        // give two lines with no newline at the end; readLine also drops carriage returns, so CRLF
        // files load with plain newlines.
        conteudo += proximaLinhaValida;
        proximaLinhaValida = leitor.readLine();
        if (proximaLinhaValida != null) {
          conteudo += "\n";
        }
      }
      notificarConteudo();
      modificado = false;
    } catch (final FileNotFoundException e) {
      assert false : "Arquivo sempre existirá.";
    } catch (final IOException e) {
    }
  }

  private void notificarConteudo() {
    for (final INotificador<AcoesDoEditor> elemento : listaDeObservadores) {
      elemento.notificar(AcoesDoEditor.ATUALIZARTEXTODAVISAO);
    }
  }

  public void resetar() {
    conteudo = "<página nome=\"umNome\">\n</página>";
    arquivo = null;
    notificarConteudo();
    modificado = false;
  }

  public boolean foiModificado() {
    return modificado;
  }

  public void modificarConteudo(String novoConteudo) {
    // Setting equal text leaves the flag alone, and setting the saved text back doesn't clear it;
    // a null argument throws NullPointerException.
    if (!novoConteudo.equals(conteudo)) {
      conteudo = novoConteudo;
      modificado = true;
    }
  }

  public String obterConteudo() {
    return conteudo;
  }

  public File obterArquivo() {
    return arquivo;
  }

  public void fixarErros(String[] erros) {
    this.erros = erros;
    // When the validator calls this, observers get ATUALIZARMOSTRADORDEERROS on the validator
    // thread, not on the editor's thread.
    for (final INotificador<AcoesDoEditor> elemento : listaDeObservadores) {
      elemento.notificar(AcoesDoEditor.ATUALIZARMOSTRADORDEERROS);
    }
  }

  public String[] obterErros() {
    return erros;
  }

}
