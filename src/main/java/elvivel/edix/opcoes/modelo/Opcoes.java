/*
 * Persistent options kept in a Properties map, loaded from and saved as XML in
 * configuracao/configuracao.xml under the working directory. The constructor reads the file once,
 * and setters change only memory until gravarAlteracoes writes the whole map back. The Dix version
 * is read separately by parsing propriedades.xml under the stored Dix path. I/O and parse errors
 * are printed rather than thrown.
 */
package elvivel.edix.opcoes.modelo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class Opcoes implements IOpcoes {

    private static final String CAMINHO_BASE_DE_PUBLICAÇÃO = "http://aplicativos.example/apliques/2007/2";
    /**
     * Keys under which the Dix path and the remote publication subdirectory are stored in the XML
     * file.
     */
    private static final String DIX_CAMINHO = "dix.caminho";

    private static final String DIRETÓRIO_REMOTO_PUBLICAÇÃO = "publicacao.diretorio";

    /**
     * Both paths are fixed from user.dir when the class loads; with user.dir set to /app, the file
     * is /app/configuracao/configuracao.xml.
     */
    private static final String diretorioDoArquivoDeConfiguracao = System.getProperty("user.dir") + "/configuracao";
    static final String caminhoDoArquivoDeConfiguracao = System.getProperty("user.dir") + "/configuracao/configuracao.xml";

    private Properties propriedades = new Properties();

    public Opcoes() {
        InputStream entrada = criarStreamParaEntradaDeDados();
        try {
            // A missing file yields InputStreamNulo, whose available() is 0, and an empty file
            // also reports 0. Either way the map stays empty instead of loadFromXML failing on no
            // content.
            if (entrada.available() > 0)
                propriedades.loadFromXML(entrada);
        } catch (InvalidPropertiesFormatException ipfe) {
            ipfe.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (entrada != null)
                try {
                    entrada.close();
                } catch (IOException ignorar) {
                }
        }
    }

    /**
     * Criar o stream de leitura do arquivo de configuração.
     */
    protected InputStream criarStreamParaEntradaDeDados() {
        // Never returns null: the do-nothing stream is kept when the file is absent or cannot be
        // opened. The method is protected, so a subclass can supply other input.
        InputStream entrada = new InputStreamNulo();
        File arquivo = new File(caminhoDoArquivoDeConfiguracao);
        if (arquivo.exists()) {
            try {
                entrada = new FileInputStream(arquivo);
            } catch (IOException ioe) {
                System.out.println("Erro lendo arquivo de propriedades.");
            }
        }
        return entrada;
    }

    public String obterCaminhoDoDix() {
        // Null when the key was never loaded or set.
        return (String) propriedades.get(DIX_CAMINHO);
    }

    public void fixarCaminhoDoDix(String caminho) {
        propriedades.put(DIX_CAMINHO, caminho);
    }

    public void fixarDiretórioRemotoDePublicação(String subDiretório) {
        propriedades.put(DIRETÓRIO_REMOTO_PUBLICAÇÃO, subDiretório);
    }

    public String obterSubDiretórioDePublicação() {
        return (String) propriedades.get(DIRETÓRIO_REMOTO_PUBLICAÇÃO);
    }

    public void gravarAlteracoes() {
        OutputStream saida = criarStreamParaGravacaoDeDados();
        try {
            // Writes every entry, with no comment and UTF-8 declared. The FileOutputStream has
            // already truncated the file at this point.
            propriedades.storeToXML(saida, null, "utf8");
            saida.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (saida != null)
                try {
                    saida.close();
                } catch (IOException ignorar) {
                }
        }
    }

    /**
     * Criar um stream de saída para permitir a gravação no arquivo de configuração
     */
    protected OutputStream criarStreamParaGravacaoDeDados() {
        // Falls back to a stream that discards writes, so a failure to create the directory or
        // file loses the save after printing a message.
        OutputStream saida = new OutputStreamNulo();
        File arquivo = new File(caminhoDoArquivoDeConfiguracao);
        try {
            if (!arquivo.exists()) {
                new File(diretorioDoArquivoDeConfiguracao).mkdirs();
                arquivo.createNewFile();
            }
            /* Instanciando o arquivo de saida */
            saida = new FileOutputStream(arquivo);
        } catch (IOException e) {
            System.out.println("Erro salvando arquivo de configuração.");
        }
        return saida;
    }

    /**
     * Obter o atributo versão do elemento raiz do arquivo propriedades.xml do Dix.
     */
    public String obterVersaoDoDix() {
        File arquivoPropriedades = obterArquivoDePropriedadesDoDix();
        try {
            DocumentBuilderFactory fabricaDOM = criarFabricaDOM();
            DocumentBuilder construtorDOM = fabricaDOM.newDocumentBuilder();
            // Any configuration, parse or I/O failure, such as a missing file, ends in null.
            Document documentoDOM = construtorDOM.parse(arquivoPropriedades);
            return documentoDOM.getDocumentElement().getAttribute("versão");
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Criar a fábrica DOM
     */
    protected DocumentBuilderFactory criarFabricaDOM() {
        DocumentBuilderFactory fabricaDOM = DocumentBuilderFactory.newInstance();
        try {
            // Turns off external entities and external DTD loading. A parser that rejects these
            // features keeps its defaults, but entity expansion is still turned off below.
            fabricaDOM.setFeature("http://xml.org/sax/features/external-general-entities", false);
            fabricaDOM.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            fabricaDOM.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            // parser sem suporte a essas opções: segue com a configuração padrão
        }
        fabricaDOM.setExpandEntityReferences(false);
        return fabricaDOM;
    }

    public File obterArquivoDePropriedadesDoDix() {
        // With path /opt/dix this is /opt/dix/transformacao/propriedades.xml; with no path stored,
        // the parent is null and File resolves the child against the working directory.
        return new File(obterCaminhoDoDix(), "transformacao/propriedades.xml");
    }

    public File obterDiretorioPadrao() {
        File diretorio = new File(System.getProperty("user.dir") + "/paginas");
        // mkdir creates only this last level.
        if (!diretorio.exists())
            diretorio.mkdir();
        return diretorio;
    }

    public String obterCaminhoBaseDePublicação() {
        return CAMINHO_BASE_DE_PUBLICAÇÃO;
    }
}
