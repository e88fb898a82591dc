// Part of the stand-in for the app's backend (the real one can't be had here): the Socket.IO
// side. The client (socket.io-client-java 2.0.1) sends its access token once, in the handshake
// query (?jwt=...), and never emits anything; the server only pushes events, each with exactly
// one JSON argument and no ack. Each user's sockets share the room "user:<id>".

const { Server } = require('socket.io');

class Hub {
  constructor(httpServer, state, { onUserOffline } = {}) {
    this.state = state;
    this.io = new Server(httpServer, { allowEIO3: true, cors: { origin: true } });
    this.io.use((socket, next) => {
      try {
        // An expired token is let through: the client does not renew it on reconnect.
        const { user, sessionId } = state.checkAccess(socket.handshake.query.jwt, { allowExpired: true });
        socket.data.userId = user.id;
        socket.data.sessionId = sessionId;
        next();
      } catch (e) {
        next(new Error(e.message || 'Unauthorized'));
      }
    });
    this.io.on('connection', (socket) => {
      const { userId, sessionId } = socket.data;
      socket.join(`user:${userId}`);
      socket.join(`session:${sessionId}`);
      state.online.set(userId, (state.online.get(userId) || 0) + 1);
      socket.on('disconnect', () => {
        const left = (state.online.get(userId) || 1) - 1;
        if (left > 0) {
          state.online.set(userId, left);
        } else {
          state.online.delete(userId);
          if (onUserOffline) onUserOffline(userId);
        }
      });
    });
  }

  // payload: a value, or a function of the receiving user's id for per-viewer shapes.
  toUser(userId, event, payload) {
    const value = typeof payload === 'function' ? payload(userId) : payload;
    this.io.to(`user:${userId}`).emit(event, value);
  }

  toUsers(userIds, event, payload) {
    for (const id of new Set(userIds)) this.toUser(id, event, payload);
  }

  dropSession(sessionId) {
    this.io.in(`session:${sessionId}`).disconnectSockets(true);
  }

  dropAll() {
    this.io.disconnectSockets(true);
  }
}

module.exports = { Hub };
