package elvivel.edix.editor.modelo;

import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.INotificador;

import java.io.File;

/**
 * Editor document: text content, optional associated file, modified flag and the latest validation
 * errors.
 */
public interface IModelo {

  void cadastrarObservador(INotificador<AcoesDoEditor> principal);

  boolean possuiArquivoAssociado();

  void escreverNoArquivo();

  void fixarArquivo(File obterArquivoSelecionado);

  void carregarConteudoDoArquivo();

  void resetar();

  boolean foiModificado();

  void modificarConteudo(String string);

  String obterConteudo();

  String[] obterErros();

  void iniciarVerificacaoComODTD();

  File obterArquivo();

}
