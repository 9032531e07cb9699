#!/usr/bin/env python3
"""Stand-in for the FTP service of the bulk engine servers, to which CnnModel hands trained model
files (IxrilixFtpConsole, ServerConsole.mkdirs).

Not a full FTP server: one account (any user name, any password), passive mode and binary
transfers only, with the commands the console sends (USER PASS TYPE MKD PASV STOR QUIT, and PWD
CWD NOOP SYST). Every path lives under ROOT, as for an FTP user locked into its home folder.

Start: python3 stubs/ftp/ftp_server.py PORT ROOT   (PORT is the setting ftp.port)
"""
import os
import socket
import socketserver
import sys

ROOT = '.'


def local(path):
    return os.path.join(ROOT, os.path.normpath('/' + path).lstrip('/'))


class Handler(socketserver.StreamRequestHandler):
    def reply(self, line):
        self.wfile.write((line + '\r\n').encode('utf-8'))

    def handle(self):
        self.reply('220 ixrilix ftp stand-in')
        passive = None
        while True:
            line = self.rfile.readline().decode('utf-8').rstrip('\r\n')
            if not line:
                break
            command, _, argument = line.partition(' ')
            command = command.upper()
            if command == 'USER':
                self.reply('331 password please')
            elif command == 'PASS':
                self.reply('230 logged in')
            elif command in ('TYPE', 'NOOP'):
                self.reply('200 ok')
            elif command == 'SYST':
                self.reply('215 UNIX')
            elif command in ('PWD', 'CWD'):
                self.reply('257 "/"' if command == 'PWD' else '250 ok')
            elif command == 'MKD':
                if os.path.isdir(local(argument)):
                    self.reply('550 exists')
                else:
                    os.makedirs(local(argument))
                    self.reply('257 created')
            elif command == 'PASV':
                passive = socket.socket()
                passive.bind(('127.0.0.1', 0))
                passive.listen(1)
                port = passive.getsockname()[1]
                self.reply('227 Entering Passive Mode (127,0,0,1,%d,%d)' % (port // 256, port % 256))
            elif command == 'STOR' and passive is not None:
                self.reply('150 sending')
                connection, _ = passive.accept()
                with open(local(argument), 'wb') as f:
                    while True:
                        data = connection.recv(65536)
                        if not data:
                            break
                        f.write(data)
                connection.close()
                passive.close()
                passive = None
                self.reply('226 stored')
            elif command == 'QUIT':
                self.reply('221 bye')
                break
            else:
                self.reply('502 not implemented')


if __name__ == '__main__':
    ROOT = sys.argv[2]
    socketserver.ThreadingTCPServer.allow_reuse_address = True
    socketserver.ThreadingTCPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
