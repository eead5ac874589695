/*
 * Implements IProgresso with empty methods, so code can report progress without any display
 * attached.
 */
package elvivel.edix.publicacao.IGU;

public class ProgressoNulo implements IProgresso
{
	public void fechar()
	{
	}

	public void fixarProgresso(int progresso)
	{
	}

	public void mostrarTexto(String mensagem)
	{
	}

	public void fixarValorMaximo(int maximo)
	{
	}

	public void fixarValorMinimo(int minimo)
	{
	}
}
