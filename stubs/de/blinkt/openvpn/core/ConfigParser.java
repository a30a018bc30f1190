// Stand-in for the OpenVPN library's config parser: reads a client config's options and blocks.
package de.blinkt.openvpn.core;

import g.a.a.f_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class ConfigParser {
    private final f_2 profile = new f_2();

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    public void a(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">")) {
                String name = line.substring(1, line.length() - 1);
                StringBuilder block = new StringBuilder();
                String inner;
                while ((inner = lines.readLine()) != null && !inner.trim().equals("</" + name + ">")) {
                    block.append(inner).append('\n');
                }
                if (inner == null) {
                    throw new ConfigParseError("Unclosed block <" + name + ">");
                }
                profile.options.put(name, block.toString());
            } else {
                String[] parts = line.split("\\s+", 2);
                profile.options.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
    }

    public f_2 a() throws ConfigParseError {
        if (!profile.options.containsKey("client") || !profile.options.containsKey("remote")) {
            throw new ConfigParseError("Not a client config with a remote");
        }
        return profile;
    }
}
