/*
 * Reads a file while pushing a running byte count to an IProgresso. The constructor sets the range
 * from 0 to the file length. Each read or skip first adds the count it was asked for, then reports
 * the total, then delegates to FileInputStream.
 */
package elvivel.edix.publicacao.controle;

import elvivel.edix.publicacao.IGU.IProgresso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MonitorFileInputStream extends FileInputStream
{

	private IProgresso progresso;
	/**
	 * Running total that is reported as progress; it starts at 0, matching the minimum set in the
	 * constructor.
	 */
	private int lido = 0;

	public MonitorFileInputStream(File arquivo, IProgresso progresso)
			throws FileNotFoundException
	{
		super(arquivo);
		this.progresso = progresso;
		progresso.fixarValorMinimo(0);
		progresso.fixarValorMaximo((int) arquivo.length());
		progresso.fixarProgresso(0);
	}

	public int available() throws IOException
	{
		return super.available();
	}

	public int read() throws IOException
	{
		lido++;
		mostrarProgresso();
		return super.read();
	}

	public int read(byte[] buffer, int deslocamento, int tamanho)
			throws IOException
	{
		// Example: with lido at 1000, a request for 512 sets lido to 1512 and reports it before
		// the read runs.
		lido += tamanho;
		mostrarProgresso();
		return super.read(buffer, deslocamento, tamanho);
	}

	public int read(byte[] buffer) throws IOException
	{
		lido += buffer.length;
		mostrarProgresso();
		return super.read(buffer);
	}

	public long skip(long quantidade) throws IOException
	{
		lido += quantidade;
		mostrarProgresso();
		return super.skip(quantidade);
	}

	private void mostrarProgresso()
	{
		progresso.fixarProgresso(lido);
	}

}
