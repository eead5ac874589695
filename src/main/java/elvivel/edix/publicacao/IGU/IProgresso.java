/*
 * Reports progress as a value between set bounds, plus text messages and closing.
 */
package elvivel.edix.publicacao.IGU;

public interface IProgresso
{
	public void fechar();
	public void fixarProgresso(int valorProgresso);
	public void mostrarTexto(String mensagem);
	public void fixarValorMaximo(int maximo);
	public void fixarValorMinimo(int minimo);
}
