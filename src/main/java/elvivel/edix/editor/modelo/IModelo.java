/*
 * Contract for the editor's document model: the text and its modified flag, the file to load and
 * save, observers notified with AcoesDoEditor values, and the errors from DTD validation.
 */
package elvivel.edix.editor.modelo;

import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.INotificador;

import java.io.File;

public interface IModelo {

  void cadastrarObservador(INotificador<AcoesDoEditor> observador);

  boolean possuiArquivoAssociado();

  void escreverNoArquivo();

  void fixarArquivo(File arquivo);

  void carregarConteudoDoArquivo();

  void resetar();

  boolean foiModificado();

  void modificarConteudo(String novoConteudo);

  String obterConteudo();

  String[] obterErros();

  void iniciarVerificacaoComODTD();

  File obterArquivo();

}
