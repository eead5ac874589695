/*
 * Receives the error messages produced by each validation pass.
 */
package elvivel.edix.editor.modelo;

public interface IGuardadorDeErros {
  void fixarErros(String[] erros);
}
