package elvivel.edix.opcoes.modelo.testes;

import javax.imageio.metadata.IIOMetadataNode;

/**
 * Element whose getAttribute records the name asked for and returns stringParaRetornar.
 */
public class MockElement extends IIOMetadataNode
{
	public String stringParaRetornar;
	public String ultimoAtributoObtido;

	public String getAttribute(String name)
	{
		ultimoAtributoObtido = name;
		return stringParaRetornar;
	}
}
